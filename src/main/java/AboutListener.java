/*
 * Responds to an action event by logging the call and then showing a single information dialog
 * through the shared JACustomiser instance. The dialog text is assembled from that class's version
 * and line-separator helpers and from ScriptTemplates.getVersion().
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Class that handles what happens when the about JButton is pressed.
 */
class AboutListener implements ActionListener {


    /**
     * Instance of this program.
     */
    private final JACustomiser customiser;


    /**
     * Keeps the program instance so that actionPerformed can route its dialog through showMessage
     * rather than building a JOptionPane itself.
     */
    AboutListener(JACustomiser customiser) {
        super();
        this.customiser = customiser;
    }


    /**
     * Shows an About dialog.
     *
     * @param e Action event.
     */
    public final void actionPerformed(ActionEvent e) {
        JACustomiser.printLine("ActionListener for JButton \"about\" called.");

        // Message, title and message type are passed in that order. Both the title and the body
        // use getShortVersion, while the full getVersion appears only in the body, beside the
        // template version from ScriptTemplates.
        customiser.showMessage("JACustomiser " +
                JACustomiser.getShortVersion() + " by n0va7" +
                JACustomiser.getLineSeparator() +
                "(C) Copyright 2004 n0va7 (Alex Reed)" +
                JACustomiser.getLineSeparator() + "All " +
                "rights reserved." + JACustomiser.getDoubleNewline() +
                "JACustomiser creates custom " + "scripts for Star Wars:" +
                JACustomiser.getLineSeparator() + "Jedi Knight: Jedi " +
                "Academy, based on the options selected." +
                JACustomiser.getLineSeparator() + "See the readme for details." +
                JACustomiser.getDoubleNewline() + "JACustomiser version: " +
                JACustomiser.getVersion() + "." +
                JACustomiser.getLineSeparator() + "ScriptStrings version: " +
                ScriptTemplates.getVersion() + ".",
                "About JACustomiser " + JACustomiser.getShortVersion() +
                    " by n0va7", JOptionPane.INFORMATION_MESSAGE);

    }
}
