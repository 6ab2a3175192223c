/*
 * Launches the app runner with YourUmlInteraction as the query implementation, passing arguments
 * through.
 */
import com.caldazo.uml1.interact.AppRunner;

public class MainClass {
    public static void main(String[] args) throws Exception {
        AppRunner appRunner = AppRunner.newInstance(YourUmlInteraction.class);
        appRunner.run(args);
    }
}
