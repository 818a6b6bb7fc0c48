import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class that handles what happens when the show JACustomiser JButton is
 * pressed.
 */
class ShowWindowListener implements ActionListener {


    /**
     * Instance of the program.
     */
    private final JACustomiser customiser;


    ShowWindowListener(JACustomiser customiser) {
        super();
        this.customiser = customiser;
    }


    /**
     * Hides all the credits text and shows the window instead.
     *
     * @param e Action event.
     */
    public final void actionPerformed(ActionEvent e) {
        // This reverses HideWindowListener in the opposite order: the credits are removed first,
        // then the shared instance's window is shown again.
        customiser.hideCredits();
        JACustomiser.getInstance().setVisible(true);
    }

}
