import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class that handles what happens when the exit JButton is pressed.
 */
class ExitListener implements ActionListener {


    /**
     * Instance of this program.
     */
    private final JACustomiser customiser;


    ExitListener(JACustomiser customiser) {
        super();
        this.customiser = customiser;
    }


    /**
     * Exits the program.
     *
     * @param e Action event.
     */
    public final void actionPerformed(ActionEvent e) {
        JACustomiser.printLine("ActionListener for JButton \"exit\" called.");

        // Ends the whole JVM with status 0 at once. Nothing here saves the config or asks for
        // confirmation first.
        System.exit(0);
    }

}
