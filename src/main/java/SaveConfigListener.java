/*
 * Saves the user's chosen options as a config file. On an action event it warns the user, asks the
 * JACustomiser instance to build the config text, and stops on either of two failure results.
 * Otherwise it writes the text to a file named from the profile and reports the outcome. Every
 * user message goes through customiser.showMessage, and buildConfig must run before writeCfg
 * because its result is what gets written.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JOptionPane;

/**
 * Class that handles what happens when the save config button is pressed.
 */
class SaveConfigListener implements ActionListener {


    /**
     * Instance of this program.
     */
    private final JACustomiser customiser;


    /**
     * Holds the instance whose buildConfig, writeCfg and showMessage do the actual work.
     */
    SaveConfigListener(JACustomiser customiser) {
        super();
        this.customiser = customiser;
    }


    /**
     * Builds the config from the selected options and saves it as "cfgX.cfg",
     * where X is the profile name.
     *
     * @param e Default action event.
     */
    public final void actionPerformed(ActionEvent e) {

        JACustomiser.printLine("ActionListener for JButton \"createCfg\" " +
            "called.");

        // The warning comes before buildConfig because its text tells the user that input dialogs
        // may follow and that Cancel skips an option.
        customiser.showMessage("Depending on which options you selected, " +
            "JACustomiser might now show a" + JACustomiser.getLineSeparator() +
            "large bunch of input dialogs. Most " +
            "of these will ask for keys to bind actions to." +
            JACustomiser.getLineSeparator() + "Please only enter valid keys, " +
            "like 'mouse1', 'uparrow'" +
            "etc. otherwise you will " + JACustomiser.getLineSeparator() +
            "get errors when you " +
            "play the game. A list of valid keys can be found in the" +
            JACustomiser.getLineSeparator() + "Readme." +
            JACustomiser.getDoubleNewline() + "You can skip an option by " +
            "pressing its Cancel button.",
            "JACustomiser might now ask you a LOT" +
                " of questions!", JOptionPane.WARNING_MESSAGE);

        final String config = customiser.buildConfig();

        // Null is tested first, since calling equals below on a null result would throw a
        // NullPointerException.
        if (config == null) {

            customiser.showMessage("There was an error trying to save your " +
                "cfg file." + JACustomiser.getLineSeparator() +
                "Try again later, or look for problems with drivers, " +
                "hardware, etc.", "Target file is empty!",
                JOptionPane.ERROR_MESSAGE);
            return;

        }

        // This sentinel string ends the action with no further message from this listener and no
        // file written.
        if (config.equals("number problem")) {
            return;
        }

        // The name is relative, so it resolves against the working directory; a profile name of
        // "Main" gives cfgMain.cfg.
        final File f = new File("cfg" + JACustomiser
            .getProfileName(customiser) + ".cfg");

        // A false result from writeCfg is reported as no files modified, not as an error.
        if (customiser.writeCfg(f, config)) {
            customiser.showMessage("Successfully saved cfg" +
                    JACustomiser.getProfileName(customiser) + ".cfg!",
                    "Success!", JOptionPane.INFORMATION_MESSAGE);
        } else {
            customiser.showMessage("No files were modified.",
                    "No files modified", JOptionPane.INFORMATION_MESSAGE);
        }

    }
}
