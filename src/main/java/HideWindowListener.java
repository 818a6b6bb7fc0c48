import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class that handles hiding the JACustomiser window and showing the credits.
 */
class HideWindowListener implements ActionListener {


    /**
     * Instance of the program.
     */
    private final JACustomiser customiser;


    HideWindowListener(JACustomiser customiser) {
        super();
        this.customiser = customiser;
    }


    /**
     * Hides the JACustomiser GUI and shows the credits.
     *
     * @param e Action event.
     */
    public final void actionPerformed(ActionEvent e) {

        // The window is hidden before the credits appear. ShowWindowListener undoes both steps in
        // the reverse order.
        JACustomiser.getInstance().setVisible(false);
        customiser.showCredits();

    }

}
