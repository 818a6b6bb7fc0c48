/*
 * Builds a Swing window whose check boxes, text fields and combo boxes pick settings for a game
 * configuration script, then turns those choices into script text and writes it to disk. main
 * prints a console banner and runs the constructor, which shows a splash frame, builds and lays
 * out every control, hands this frame to listener objects on the four buttons and shows a modal
 * warning before the main frame appears. buildConfig reads the controls, prompts for key bindings
 * and assembles the script line by line. writeCfg saves that text and can replace or extend
 * autoexec.cfg so the script is executed. The splash and credits frames and their labels exist
 * only between their show and hide calls, which null those fields.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
  * <p>A configuration script generator for Star Wars: Jedi Academy.
  * The selected options are turned into a cfg script, which can be
  * loaded automatically through autoexec.cfg.</p>
  */
class JACustomiser extends JFrame {

    /**
     * Read once when the class loads; the constructor inspects it to report the operating system,
     * and the dialog texts use it and the two derived constants to break lines, while every line
     * written into a script uses a plain "\n" instead.
     */
    private static final String lineSeparator
                                    = System.getProperty("line.separator");
    private static final String doubleNewline
                                    = lineSeparator + lineSeparator;
    private static final String tripleNewline
                                    = doubleNewline + lineSeparator;

    /**
     * Shared default toolkit; playBeep sounds the system beep through it.
     */
    public static final Toolkit toolkit = Toolkit.getDefaultToolkit();

    /**
     * Assigned only in main, after the constructor has returned, so getInstance yields null while
     * the window is still being built.
     */
    private static JACustomiser instance;

    /**
     * Each check box drives one choice in buildConfig, which reads isSelected() at build time; the
     * true or false passed to its constructor is the state the window opens with.
     */
    private JCheckBox breathCheck;
    private JCheckBox ammoWarningCheck;
    private JCheckBox crosshairCheck;
    private JCheckBox hudCheck;
    private JCheckBox fpsCheck;
    private JCheckBox timerCheck;
    private JCheckBox smartCrosshairCheck;
    private JCheckBox colourKeysCheck;
    private JCheckBox sunCheck;
    private JCheckBox flaresCheck;
    private JCheckBox forceKeysCheck;
    private JCheckBox runWalkCheck;
    private JCheckBox packetsCheck;
    private JCheckBox cinematicsCheck;
    private JCheckBox restrictForceCheck;
    private JCheckBox newControlCheck;
    private JCheckBox dismembermentCheck;
    private JCheckBox slowMoveCheck;
    private JCheckBox cheatKeysCheck;
    private JCheckBox swirlCrosshairCheck;
    private JCheckBox burnMarksCheck;
    private JCheckBox weaponSwayCheck;
    private JCheckBox simpleItemsCheck;
    private JCheckBox gunCheck;
    private JCheckBox glErrorsCheck;
    private JCheckBox greetingCheck;
    private JCheckBox sabreTypeCheck;
    private JCheckBox vehicleKeysCheck;
    private JCheckBox autoEnableCheck;

    private JLabel nameLabel;
    private JLabel profileLabel;
    private JLabel maxFpsLabel;
    private JLabel animSpeedLabel;
    private JLabel corpseTimeLabel;
    private JLabel damageLabel;
    private JLabel damageSuffixLabel;
    private JLabel spacerLabel1;
    private JLabel spacerLabel2;
    private JLabel spacerLabel3;
    private JLabel spacerLabel4;
    /**
     * Created by showSplash and set back to null by hideSplash, so they may only be used between
     * those two calls; the constructor updates splashStatusLabel to show progress.
     */
    private JLabel splashStatusLabel;
    private JLabel splashTitleLabel;
    /**
     * These credit labels are created fresh by each showCredits call and cleared by hideCredits.
     */
    private JLabel creditsTitleLabel;
    private JLabel copyrightLabel;
    private JLabel rightsLabel;
    private JLabel thanksLabel;
    private JLabel lucasLabel;
    private JLabel lucasArtsLabel;
    private JLabel siteLabel;
    private JLabel closingLabel;
    private JLabel playAsLabel;
    private JLabel crosshairSizeLabel;

    /**
     * maxFpsField, corpseTimeField and crosshairSizeField must hold whole numbers, because
     * buildConfig parses them with Integer.parseInt and aborts on failure; nameField and
     * profileNameField are copied into the script as typed.
     */
    private JTextField nameField;
    private JTextField profileNameField;
    private JTextField maxFpsField;
    private JTextField corpseTimeField;
    private JTextField crosshairSizeField;

    /**
     * The selected item of each combo is compared by exact string in buildConfig, so the strings
     * placed in the backing Vectors and the strings tested there have to stay identical.
     */
    private JComboBox animSpeedCombo;
    private JComboBox damageCombo;
    private JComboBox characterCombo;

    private JPanel mainPanel;
    private JPanel buttonPanel;
    private JPanel checkPanel;
    private JPanel settingsPanel;

    /**
     * splashFrame lives between showSplash and hideSplash, creditsFrame between showCredits and
     * hideCredits; both are null outside those windows.
     */
    private JFrame splashFrame;
    private JFrame creditsFrame;

    private JButton createCfgButton;
    private JButton exitButton;
    private JButton aboutButton;
    private JButton creditsButton;
    private JButton closeCreditsButton;

    /**
     * Raw Vectors of String used as the item lists for the combo boxes; they are filled in the
     * constructor before the combos are created.
     */
    private Vector animSpeeds;
    private Vector damageLevels;
    private Vector characterNames;
    private Vector colourNames;

    /**
     * Set from profileNameField on each buildConfig call that gets past number parsing, and null
     * until then; getProfileName exposes it.
     */
    private String profileName;

    /**
     * <p>Constructs the main window. Progress is reported on the console
     * and on a splash screen while the combo box values, GUI components
     * and button listeners are set up. The finished frame is centred on
     * the screen and displayed.</p>
     * @see #showSplash
     * @see #hideSplash
     */
    public JACustomiser() {

        // getShortVersion is static, so it can be called inside the super(...) argument before the
        // frame itself exists; the title becomes "JACustomiser " followed by three version
        // characters.
        super(new StringBuffer().append("JACustomiser ")
                                .append(getShortVersion()).toString());

        // Completes the "Allocating memory... " line that main prints with printInline just before
        // calling this constructor.
        printLine("done");

        // The line separator tells which kind of operating system is in use.
        if (lineSeparator.equals("\r\n"))
            printLine("Microsoft Windows Operating System detected");
        else if (lineSeparator.equals("\n"))
            printLine("UNIX-based Operating System detected");
        else if (lineSeparator.equals("\r"))
            printLine("MacOS Operating System detected");
        else printLine("Unknown Operating System detected!");

        // showSplash has to run before any splashStatusLabel.setText call, because that label is
        // only created inside showSplash; the later setText calls would throw NullPointerException
        // otherwise.
        printInline("Initialising Splash screen...");

        showSplash();

        printLine("done");

        splashStatusLabel.setText("Initialising...");

        // Values for the combo boxes.

        damageLevels = new Vector(6, 2);
        // These five strings are matched literally in buildConfig; "normal" has no branch of its
        // own and is produced by the final else there.
        damageLevels.add("normal");
        damageLevels.add("extra");
        damageLevels.add("heaps of");
        damageLevels.add("tremendous");
        damageLevels.add("realistic");

        animSpeeds = new Vector(14, 2);
        // Fourteen labels matched one by one in buildConfig to a numeric value, for example
        // "1.10x" becomes "1.1"; "1.25x" has no branch of its own and reaches the else branch,
        // which writes "1.25".
        animSpeeds.add("1.00x");
        animSpeeds.add("1.10x");
        animSpeeds.add("1.15x");
        animSpeeds.add("1.20x");
        animSpeeds.add("1.25x");
        animSpeeds.add("1.30x");
        animSpeeds.add("1.40x");
        animSpeeds.add("1.50x");
        animSpeeds.add("1.60x");
        animSpeeds.add("1.70x");
        animSpeeds.add("1.80x");
        animSpeeds.add("2.00x");
        animSpeeds.add("2.25x");
        animSpeeds.add("2.50x");

        // Light-side characters that can be played.

        characterNames = new Vector(7, 2);
        // Compared against in buildConfig to choose a playermodel line; "Jaden" matches none of
        // the branches, so it adds no line.
        characterNames.add("Jaden");
        characterNames.add("Luke");
        characterNames.add("Kyle");
        characterNames.add("Jan as a Jedi");
        characterNames.add("\"Jedi\" NPC");
        characterNames.add("\"Jedi Master\" NPC");

        colourNames = new Vector(11, 2);
        // Eleven colour names kept in the order they are added.
        colourNames.add("White");
        colourNames.add("Red");
        colourNames.add("Orange");
        colourNames.add("Yellow");
        colourNames.add("Green");
        colourNames.add("Dark green");
        colourNames.add("Cyan");
        colourNames.add("Blue");
        colourNames.add("Purple");
        colourNames.add("Brown");
        colourNames.add("Black");

        // GUI components.

        printInline("Initialising... ");

        // setSelectedItem is given a string equal to an entry of the Vector, so that entry becomes
        // the initial selection; a string not in the list would leave the combo's default choice
        // in place.
        animSpeedCombo = new JComboBox(animSpeeds);
        animSpeedCombo.setSelectedItem("1.25x");
        damageCombo = new JComboBox(damageLevels);
        damageCombo.setSelectedItem("normal");
        characterCombo = new JComboBox(characterNames);
        characterCombo.setSelectedItem("Jaden");

        // The second argument is only a column count for the preferred width; it does not limit
        // how many characters can be typed, so "140" in a 3-column field or "24" in a 1-column
        // field is still read in full.
        nameField = new JTextField("Jaden", 8);
        profileNameField = new JTextField("default", 8);
        maxFpsField = new JTextField("140", 3);
        corpseTimeField = new JTextField("30", 3);
        crosshairSizeField = new JTextField("24", 1);

        nameLabel = new JLabel(" Jaden's name:");
        profileLabel = new JLabel(" Profile name:");
        maxFpsLabel = new JLabel(" Maximum FPS:");
        animSpeedLabel = new JLabel(" Lightsabre animation speed:");
        corpseTimeLabel = new JLabel(" Corpse removal time:");
        damageLabel = new JLabel(" Lightsabre does ");
        damageSuffixLabel = new JLabel(" damage.");
        playAsLabel = new JLabel(" Play as ");
        crosshairSizeLabel = new JLabel(" Crosshair size:");

        spacerLabel1 = new JLabel("  ");
        spacerLabel2 = new JLabel("   ");
        spacerLabel3 = new JLabel("     ");
        spacerLabel4 = new JLabel("        ");

        createCfgButton = new JButton("Create cfg File");
        exitButton = new JButton("Exit");
        aboutButton = new JButton("About");
        creditsButton = new JButton("Credits...");

        // Boxes built with true start ticked, the rest start cleared; together these give the
        // default profile that buildConfig turns into script values.
        breathCheck = new JCheckBox("Draw characters' breath", true);
        ammoWarningCheck = new JCheckBox("Display the ammo warning", true);
        crosshairCheck = new JCheckBox("Draw the crosshair", true);
        hudCheck = new JCheckBox("Draw the HUD", true);
        fpsCheck = new JCheckBox("Draw the FPS indicator");
        timerCheck = new JCheckBox("Draw the level timer");
        smartCrosshairCheck = new JCheckBox("\"Smart\" crosshair", true);
        colourKeysCheck = new JCheckBox("Bind keys to toggle sabre colours");
        sunCheck = new JCheckBox("Draw the sun");
        flaresCheck = new JCheckBox("Draw flares", true);
        forceKeysCheck = new JCheckBox("Unlimited force power");
        runWalkCheck = new JCheckBox("Bind a key to toggle run/walk");
        packetsCheck = new JCheckBox("Change cl_maxpackets value");
        cinematicsCheck = new JCheckBox("Show cinematics", true);
        restrictForceCheck = new JCheckBox("Lightsabre restricts force");
        newControlCheck = new JCheckBox("New Lightsabre control style");
        dismembermentCheck = new JCheckBox("Allow model dismemberment");
        slowMoveCheck = new JCheckBox("Slow movement when using sabre");
        cheatKeysCheck = new JCheckBox("Bind keys to enable cheats");
        swirlCrosshairCheck = new JCheckBox("Use the swirly blue crosshair", true);
        burnMarksCheck = new JCheckBox("Display lightsabre burn marks", true);
        weaponSwayCheck = new JCheckBox("Disable weapon sway");
        simpleItemsCheck = new JCheckBox("Draw simple items");
        gunCheck = new JCheckBox("Draw your gun", true);
        glErrorsCheck = new JCheckBox("Ignore OpenGL errors", true);
        greetingCheck = new JCheckBox("Show greeting when starting game");
        sabreTypeCheck = new JCheckBox("Select Lightsabre type");
        vehicleKeysCheck = new JCheckBox("Bind keys to spawn vehicles");
        autoEnableCheck = new JCheckBox("Automatically enable this profile", true);

        // The three inner panels are later placed in mainPanel's BorderLayout regions, with the
        // check boxes at the top, the settings in the centre and the buttons at the bottom.
        buttonPanel = new JPanel(new FlowLayout());
        // With a non-zero row count GridLayout derives the column count from the components added:
        // 29 check boxes over 11 rows gives (29 + 10) / 11 = 3 columns, which is why the boxes are
        // added in groups of three.
        checkPanel = new JPanel(new GridLayout(11, 3));
        mainPanel = new JPanel(new BorderLayout());
        // The settings panel receives 20 cells, so with 6 rows GridLayout computes (20 + 5) / 6 =
        // 4 columns; the blank labels added later pad rows so each label stays beside its control.
        settingsPanel = new JPanel(new GridLayout(6, 4));

        printLine("done");

        printInline("Configuring Graphical User Interface... ");

        splashStatusLabel.setText("Configuring Graphical User Interface...");

        // Tool tips.

        animSpeedCombo.setToolTipText("Change the lightsabre animation speed to something more realistic. "
                                    + "Affects bots too!");
        // Tool tips only affect what the user sees on hover; none of this text reaches the
        // generated script.
        damageCombo.setToolTipText("Change the damage done by the lightsabre to something more realistic. "
                                    + "Affects bots too!");
        nameField.setToolTipText("You can change Jaden's name! But I have no idea if this will make "
                                    + "the game crash in certain places or not.");
        profileNameField.setToolTipText("You can name this profile, which is the combination of these "
                                    + "settings. See the readme for details.");
        maxFpsField.setToolTipText("If you have a monster of a machine but your frame rate "
                                    + "won't go past 50, change this value.");
        corpseTimeField.setToolTipText("Seconds the game takes to remove a body after it "
                                    + "is dead. Increase this value only if you have at least 512MB of RAM!");
        breathCheck.setToolTipText("Draw's the players breath. For high-end CPUs.");
        ammoWarningCheck.setToolTipText("If you find the ammo warning annoying, disable it.");
        crosshairCheck.setToolTipText("Disable the crosshair if you prefer not to use it.");
        hudCheck.setToolTipText("The HUD is the health, armor and force power indicators etc.");
        fpsCheck.setToolTipText("The FPS (Frames Per Second) indicator shows you your frame rate "
                                    + "in the upper-right corner of the game screen.");
        timerCheck.setToolTipText("The timer shows how long you have taken so far on a particular "
                                    + "level. It appears in the upper-right corner of the screen.");
        smartCrosshairCheck.setToolTipText("The \"Smart\" crosshair changes colours to indicate friend or foe.");
        colourKeysCheck.setToolTipText("Enable this if you want to use a single key to change "
                                    + "your lightsabre colour.");
        sunCheck.setToolTipText("Draw the sun in the sky. Sometimes it is hidden by clouds. "
                                    + "Disable to improve your frame rate.");
        flaresCheck.setToolTipText("Flares appear when you look at a light source. "
                                    + "Disable if you find it annoying or to improve your frame rate.");
        forceKeysCheck.setToolTipText("Enable unlimited force power! This option needs to "
                                    + "know which keys you have bound to certain actions.");
        runWalkCheck.setToolTipText("Enable this if you want to use a toggle key to run/walk "
                                    + "rather than hold one down.");
        packetsCheck.setToolTipText("Occasionally you may get a 'cl_maxPackets' type error. "
                                    + "Increasing this value can prevent them.");
        cinematicsCheck.setToolTipText("Disable cinematics if you find them annoying "
                                    + "for some odd reason, or if you've played the game far too many times.");
        restrictForceCheck.setToolTipText("Your choice of lightsabre style (single, double, dual blade) "
                                    + "can affect what force powers you can use.");
        newControlCheck.setToolTipText("Use the new style of controls for lightsabre combat. Don't ask me!");
        dismembermentCheck.setToolTipText("Enable dismemberment (when someone's body part "
                                    + "gets chopped off by your sabre).");
        slowMoveCheck.setToolTipText("Slow your movement when attacking with the lightsabre");
        cheatKeysCheck.setToolTipText("Bind some keys to enable certain cheats. Will ask "
                                    + "for these keys when you build your cfg file.");
        swirlCrosshairCheck.setToolTipText("Change the crosshair to the swirling blue one when your "
                                    + "crosshair is on an object that reacts to the Force.");
        burnMarksCheck.setToolTipText("Display burn marks on walls and other objects when your "
                                    + "lightsabre cuts through them.");
        glErrorsCheck.setToolTipText("Ignoring GL errors is highly recommended and is enabled by "
                                    + "default both in this program and in the game.");
        simpleItemsCheck.setToolTipText("Draw simple 2D drawings to represent pick-up items like "
                                    + "health and guns.");
        gunCheck.setToolTipText("Draw your gun.");
        weaponSwayCheck.setToolTipText("Disable the weapon sway that you see in first-person "
                                    + "mode if you find it annoying.");
        greetingCheck.setToolTipText("Shows a greeting in the top-left corner of the game "
                                    + "screen when a game is started.");
        characterCombo.setToolTipText("You can change your character to another light-side "
                                    + "character and take on their characteristics.");
        crosshairSizeField.setToolTipText("You can change the size of the crosshair here.");
        sabreTypeCheck.setToolTipText("With this option enabled, you can select your Lightsabre type.");
        creditsButton.setToolTipText("See the credits!");
        vehicleKeysCheck.setToolTipText("Use a 'menu' system to spawn a selected vehicle.");
        autoEnableCheck.setToolTipText("If enabled, the next time you start the game, "
                                    + "this profile will be enabled from then on.");

        printLine("done");

        printInline("Creating Graphical User Interface... ");

        splashStatusLabel.setText("Creating Graphical User Interface...");

        // Check boxes, three to a row.

        checkPanel.add(breathCheck);
        // GridLayout fills cells left to right, row by row, so the order of these add calls alone
        // decides where each box appears.
        checkPanel.add(ammoWarningCheck);
        checkPanel.add(crosshairCheck);

        checkPanel.add(hudCheck);
        checkPanel.add(fpsCheck);
        checkPanel.add(timerCheck);

        checkPanel.add(smartCrosshairCheck);
        checkPanel.add(colourKeysCheck);
        checkPanel.add(sunCheck);

        checkPanel.add(flaresCheck);
        checkPanel.add(forceKeysCheck);
        checkPanel.add(runWalkCheck);

        checkPanel.add(packetsCheck);
        checkPanel.add(cinematicsCheck);
        checkPanel.add(restrictForceCheck);

        checkPanel.add(newControlCheck);
        checkPanel.add(dismembermentCheck);
        checkPanel.add(slowMoveCheck);

        checkPanel.add(cheatKeysCheck);
        checkPanel.add(swirlCrosshairCheck);
        checkPanel.add(burnMarksCheck);

        checkPanel.add(glErrorsCheck);
        checkPanel.add(simpleItemsCheck);
        checkPanel.add(gunCheck);

        checkPanel.add(weaponSwayCheck);
        checkPanel.add(greetingCheck);
        checkPanel.add(sabreTypeCheck);

        checkPanel.add(vehicleKeysCheck);
        checkPanel.add(autoEnableCheck);

        // The settingsPanel is the one below the checkboxes and above the
        // buttons panel.

        settingsPanel.add(animSpeedLabel);
        // Each label is added directly before its control so the pair occupies neighbouring cells
        // of a four-column row.
        settingsPanel.add(animSpeedCombo);

        settingsPanel.add(playAsLabel);
        settingsPanel.add(characterCombo);

        settingsPanel.add(corpseTimeLabel);
        settingsPanel.add(corpseTimeField);

        settingsPanel.add(maxFpsLabel);
        settingsPanel.add(maxFpsField);

        settingsPanel.add(nameLabel);
        settingsPanel.add(nameField);

        settingsPanel.add(profileLabel);
        settingsPanel.add(profileNameField);

        settingsPanel.add(damageLabel);
        settingsPanel.add(damageCombo);
        settingsPanel.add(damageSuffixLabel);
        settingsPanel.add(new JLabel());  // Blank cell.

        settingsPanel.add(crosshairSizeLabel);
        settingsPanel.add(crosshairSizeField);
        settingsPanel.add(new JLabel());  // Blank cells.
        settingsPanel.add(new JLabel());

        // FlowLayout lays buttons out in the order added, centred on one row.
        buttonPanel.add(createCfgButton);
        buttonPanel.add(aboutButton);
        buttonPanel.add(creditsButton);
        buttonPanel.add(exitButton);

        // The panels go into distinct BorderLayout regions, so the order of these three calls does
        // not affect the result.
        mainPanel.add(settingsPanel, BorderLayout.CENTER);

        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        mainPanel.add(checkPanel, BorderLayout.NORTH);

        printLine("done");

        splashStatusLabel.setText("Listening for actions...");

        // Each listener object is given this frame so it can call back into it; the credits button
        // is wired here, while the close button of the credits window is wired inside showCredits.
        aboutButton.addActionListener(new AboutListener(this));
        createCfgButton.addActionListener(new SaveConfigListener(this));
        exitButton.addActionListener(new ExitListener(this));
        creditsButton.addActionListener(new HideWindowListener(this));

        splashStatusLabel.setText("Showing greeting message...");

        // showMessage uses a modal JOptionPane dialog, so the constructor pauses here until the
        // user dismisses the warning; the main frame is therefore shown only afterwards while the
        // splash stays up.
        showGreeting();

        splashStatusLabel.setText("Performing final steps to prepare environment...");

        // Closing the main window ends the whole program, not just this frame.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        getContentPane().add(mainPanel);

        // pack must come before centreOnScreen, which reads getWidth and getHeight; before packing
        // both are 0 and the top-left corner, not the middle, would land at the screen centre.
        pack();

        centreOnScreen(this);

        printInline("Displaying GUI... ");

        setVisible(true);

        printLine("done");

        // This status text has to be set before hideSplash, which nulls splashStatusLabel.
        splashStatusLabel.setText("Finished!");

        hideSplash();

    }

    /**
     * <p>Entry point of the program. Prints a banner to the console and
     * creates the main window.</p>
     * @param arguments Unused.
     */
    public static final void main(String[] arguments) {

        // The banner rows are fixed-width strings; the version row is printed in two pieces so a
        // three-character short version fits between them and the row ends as wide as the rows of
        // asterisks.
        printLine("************************************************************");
        printLine("************************************************************");
        printLine("****                                                    ****");
        printLine("****              WELCOME TO JACustomiser!              ****");
        printInline(new StringBuffer().append("****                    VERSION ")
                   .append(getShortVersion()).toString());  // Split so the
        printLine("                     ****");           // banner lines up.
        printLine("****                    BY CfgMaker                     ****");
        printLine("****                                                    ****");
        printLine("************************************************************");
        printLine("************************************************************");

        newLine();
        newLine();

        printLine("==[ Starting JACustomiser ]==");

        printInline("Allocating memory... ");

        // The constructor builds and shows the window and returns only after the greeting dialog
        // has been dismissed; instance is assigned once it returns.
        instance = new JACustomiser();

        newLine();

        // These lines are printed after the window is already on screen, because the constructor
        // has finished by this point.
        printLine("WARNING: DEVELOPMENT VERSION --- USE WITH CAUTION!");

        printLine("Success! Waiting for user input...");
    }

    /**
     * <p>Positions the specified JFrame so that it is displayed in
     * the centre of the screen. Integer division truncates the
     * coordinates.</p>
     * @param frame The JFrame to be positioned.
     */
    public static final void centreOnScreen(JFrame frame) {

        // Uses the full screen size, without subtracting task bars or other screen insets.
        Dimension screenSize
            = Toolkit.getDefaultToolkit().getScreenSize();

        // Example: a 300 x 201 frame on a 1024 x 768 screen goes to ((1024 - 300) / 2, (768 - 201)
        // / 2) = (362, 283), with the .5 dropped by integer division; a frame larger than the
        // screen gets negative coordinates.
        frame.setLocation(
        (screenSize.width - frame.getWidth()) / 2,
        (screenSize.height - frame.getHeight()) / 2);
    }

    /**
     * Warns the user that this is a beta version used at their own risk,
     * and tells where to report bugs.
     * @see JOptionPane#WARNING_MESSAGE
     */
    protected final void showGreeting() {

        // Called from the constructor before the main frame is visible.
        printLine("showGreeting() called.");

        // The message is passed as WARNING_MESSAGE, so showMessage beeps before displaying it, and
        // the dialog blocks until it is closed.
        showMessage(
            new StringBuffer()
            .append("WARNING: This program is only a beta version, ")
            .append("and as such, some").append(lineSeparator)
            .append("features have not been added to the ")
            .append("program yet, and others have not").append(lineSeparator)
            .append("been tested.").append(doubleNewline)
            .append("This program has not been thoroughly ")
            .append("tested and may cause problems").append(lineSeparator)
            .append("with the game.").append(doubleNewline)
            .append("By").append(" using this software you ")
            .append("understand that the author ").append("accepts no")
            .append(lineSeparator).append("responsibility for any ")
            .append("damages ").append("caused by this program, ")
            .append("either direct or").append(lineSeparator)
            .append("indirect, and that this program does not come ")
            .append("with any ").append("warranty of any").append(lineSeparator)
            .append("kind, neither express nor ").append("implied. ")
            .append("Use this program at your own risk.")
            .append(doubleNewline)
            .append("If you find any bugs or a feature doesn't work, ")
            .append("please").append("e-mail me at:").append(lineSeparator)
            .append("cfgmaker@mail.example").toString(),
            "WARNING", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Writes the script to the given file and, if the profile is to be
     * enabled automatically, creates or extends autoexec.cfg so that it
     * executes the script.
     * @return false if writing failed or the user gave up.
     */
    public final boolean writeCfg(File file, String value) {

        // The autoexec decisions are all made before anything is written, so giving up in the
        // dialogs leaves every file untouched; once decided, the script is always written first,
        // and autoexec.cfg is replaced or appended to only after the script write has succeeded.
        printLine("writeCfg(File file) called.");

        // option ends as YES_OPTION only when a fresh autoexec.cfg is to be written: either none
        // existed, or the user agreed to back up and replace it.
        int option = JOptionPane.NO_OPTION;

        // A relative path, so it is resolved against the process's working directory, not the
        // directory of the script file.
        File autoexecFile = new File("autoexec.cfg");

        // Set to YES_OPTION only when the user refuses replacement but accepts appending an exec
        // line to the existing autoexec.cfg.
        int optionAppend = JOptionPane.NO_OPTION;

        // With auto-enable cleared both flags stay NO_OPTION, so only the script file is written
        // and no autoexec dialog is shown.
        if (autoEnableCheck.isSelected()) {

            // If autoexec.cfg does not exist, this value survives unchanged and a new autoexec.cfg
            // is created without any question.
            option = JOptionPane.YES_OPTION;

            if (autoexecFile.exists()) {
                printLine("File 'autoexec.cfg' already exists.");

                // confirm is called with false, so only Yes and No are offered; closing the dialog
                // returns CLOSED_OPTION, which is handled the same as No because only YES_OPTION
                // is tested.
                option = confirm(
                        new StringBuffer()
                        .append("There is already an 'autoexec.cfg' ")
                        .append("file in the current directory.")
                        .append(lineSeparator).append("Do you want to ")
                        .append("create a backup copy of it and ")
                        .append("make a new one?")
                        .toString(),
                        false);

                if (option == JOptionPane.YES_OPTION) {
                    // Carry on and replace autoexec.cfg.

                } else {

                    // Reached when the user declines replacement, leaving option as NO_OPTION or
                    // CLOSED_OPTION, so the replace branch later cannot run.
                    optionAppend = confirm(
                                    new StringBuffer()
                                    .append("Do you want to add to ")
                                    .append("the end of the existing")
                                    .append(lineSeparator)
                                    .append("autoexec.cfg instead?")
                                    .toString(),
                                    false);

                    if (optionAppend == JOptionPane.YES_OPTION) {
                        // Carry on and append to autoexec.cfg.

                    } else {

                        // The message names the script file so the user knows the console command
                        // needed to load it by hand.
                        int giveUpOption = confirm(
                                new StringBuffer()
                                .append("You chose not to ")
                                .append("create a new ")
                                .append("'autoexec.cfg' file. ")
                                .append("You can still")
                                .append(lineSeparator)
                                .append("create a ")
                                .append("script, but it "
                                    + "will not start ")
                                .append("automatically ")
                                .append("when Jedi")
                                .append(lineSeparator)
                                .append("Academy")
                                .append(" starts; thus you ")
                                .append("must start it manually")
                                .append(".")
                                .append(" This can be").append(lineSeparator)
                                .append("done by typing in")
                                .append(" the console:").append(lineSeparator)
                                .append("exec ").append(file.getName())
                                .append(lineSeparator)
                                .append("Do you want to do this?")
                                .toString(),
                                false);

                        if (giveUpOption == JOptionPane.YES_OPTION) {
                            // Write the script only.

                        } else {

                            // Returning here means neither the script nor autoexec.cfg has been
                            // touched.
                            return false;
                        }
                    }
                }
            }
        }

        try {  // Write the script to the specified file.

            // FileWriter without an append flag truncates an existing file, so any earlier script
            // of the same name is replaced with the new text.
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));

            writer.write(value);

            writer.close();

            printLine(new StringBuffer().append("File ").append(file.getName())
                      .append(" successfully written.").toString());
        } catch (IOException e) {

            showMessage(
                new StringBuffer()
                .append("A serious error has occured! "
                        + "Please check your").append(lineSeparator)
                .append("hardware and try rebooting!").toString(),
                "IOException caught!",
                JOptionPane.ERROR_MESSAGE);
            // Returning false here skips the autoexec step entirely, so autoexec.cfg is never
            // pointed at a script that failed to write.
            return false;
        }

        // option can only be YES_OPTION when auto-enable was ticked and replacement was accepted
        // or needed, so the two branches below never both run.
        if (option == JOptionPane.YES_OPTION) {

            try {  // Back up autoexec.cfg and write a new one that loads the script.

                File backupFile = new File("autoexec.cfg.BAK");

                // Any previous autoexec.cfg.BAK is deleted only now that a new backup is to be
                // made, so that the rename below has a free name.
                if (autoexecFile.exists() && backupFile.exists())
                    backupFile.delete();

                // The old autoexec.cfg is moved aside before the new one is opened, so that it
                // survives as the backup. If it cannot be moved, it is not overwritten.
                if (autoexecFile.exists() && !autoexecFile.renameTo(backupFile))
                    throw new IOException("autoexec.cfg could not be backed up");

                // The new autoexec.cfg holds nothing but the header comments and one exec line;
                // earlier contents survive only in autoexec.cfg.BAK.
                BufferedWriter writer = new BufferedWriter(
                                            new FileWriter(
                                            new File("autoexec.cfg")));

                writer.write("//Created by JACustomiser by ");
                writer.write("CfgMaker\n//Jedi Academy Single");
                writer.write(" Player Script\nexec ");
                // Only the file name is written after exec, not its directory, so for a script
                // saved at a path such as some/dir/my.cfg the line reads "exec my.cfg".
                writer.write(file.getName() + "\n");

                writer.close();

                printLine(new StringBuffer().append("File ")
                          .append(autoexecFile.getName())
                          .append(" successfully ")
                          .append("written.").toString());
            } catch (IOException e) {

                showMessage(
                    new StringBuffer()
                    .append("A serious error has occured! "
                            + "Please check your").append(lineSeparator)
                    .append("hardware and try rebooting!").toString(),
                    "IOException caught!",
                    JOptionPane.ERROR_MESSAGE);
                // The script already exists at this point. The old autoexec.cfg is either kept
                // or already renamed to the backup.
                return false;
            }
        } else {

            // Reached when auto-enable is cleared, when the user chose to write the script only,
            // or when appending was chosen; only the last case writes anything.
            if (optionAppend == JOptionPane.YES_OPTION) {

                try {  // Append a line that loads the script to autoexec.cfg.

                    // The second argument true opens the file in append mode, so the existing
                    // lines of autoexec.cfg are kept and the new ones go after them.
                    BufferedWriter writer = new BufferedWriter(
                                                new FileWriter(autoexecFile,
                                                               true));

                    // The leading "\n" starts the appended comment on its own line even when the
                    // existing file does not end with a newline.
                    writer.write("\n//Modified by JACustomiser by ");
                    writer.write("CfgMaker\n//Jedi Academy Single");
                    writer.write(" Player Script\nexec ");
                    writer.write(file.getName() + "\n");

                    writer.close();

                    printLine(new StringBuffer().append("File ")
                              .append(autoexecFile.getName())
                              .append(" successfully ")
                              .append("written.").toString());
                } catch(IOException e) {

                        showMessage(
                            new StringBuffer()
                            .append("A serious error has occured! "
                                    + "Please check your").append(lineSeparator)
                            .append("hardware and try rebooting!").toString(),
                            "IOException caught!",
                            JOptionPane.ERROR_MESSAGE);
                        return false;
                }
            }
        }

        // Reached when the script was written and any requested autoexec change also succeeded, or
        // when no autoexec change was needed.
        return true;
    }

    /**
     * Shows a question dialog in which the user can enter a String.
     * @param message The message to display in the dialog box.
     * @return The text entered by the user, or null if the window was cancelled.
     * @see JOptionPane#QUESTION_MESSAGE
     */
    protected final String getInput(String message) {

        // Returns null when the dialog is cancelled or closed and an empty string when OK is
        // pressed with nothing typed; buildConfig tests for both before using an answer.
        printLine("getInput(String message) called.");

        return JOptionPane.showInputDialog(this,
                                     message,
                                     "JACustomiser requires input",
                                     JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Returns one of JOptionPane's option constants; with allowCancel false only Yes and No
     * buttons are shown, and closing the window still yields CLOSED_OPTION, so callers should
     * compare against YES_OPTION rather than NO_OPTION.
     */
    protected final int confirm(String message, boolean allowCancel) {

        if (allowCancel)
            return JOptionPane.showConfirmDialog(this,
                                            message,
                                            "JACustomiser",
                                            JOptionPane.YES_NO_CANCEL_OPTION,
                                            JOptionPane.QUESTION_MESSAGE);
        else
            return JOptionPane.showConfirmDialog(this,
                                            message,
                                            "JACustomiser",
                                            JOptionPane.YES_NO_OPTION,
                                            JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Prints without a line break, so a following printLine("done") finishes the same console
     * line.
     */
    public static final void printInline(String text) {
        System.out.print(text);
    }

    public static final void printLine(String text) {
        System.out.println(text);
    }

    /**
     * Prints an empty line, used to space out the console log.
     */
    public static final void newLine() {
        System.out.println();
    }

    /**
     * Uses the shared toolkit field.
     */
    public static final void playBeep() {

        toolkit.beep();
    }

    /**
     * Used for every informational, warning and error dialog in this class; the dialog is modal
     * and blocks the calling thread until dismissed.
     */
    protected final void showMessage(String message, String title,
                               int messageType) {

        printLine("Method 'tell(String, String, int)' called.");

        // Only warning and error dialogs beep; any other message type is shown silently.
        if (messageType == JOptionPane.WARNING_MESSAGE
        || messageType == JOptionPane.ERROR_MESSAGE)
            playBeep();

        JOptionPane.showMessageDialog(this, message, title, messageType);
    }

    /**
     * Creates the splash frame and both splash labels anew; the constructor depends on
     * splashStatusLabel existing after this returns.
     */
    protected final void showSplash() {

        splashFrame = new JFrame("Loading...");
        // setUndecorated has to be called before the frame is first made displayable, which pack
        // does below.
        splashFrame.setUndecorated(true);
        splashTitleLabel = new JLabel("Starting JACustomiser...");
        splashStatusLabel = new JLabel("Initialising Splash Screen...");
        splashTitleLabel.setFont(new Font("arial", Font.BOLD, 30));
        splashStatusLabel.setFont(new Font("arial", Font.BOLD, 17));
        splashFrame.getContentPane().add(splashTitleLabel, BorderLayout.NORTH);
        splashFrame.getContentPane().add(splashStatusLabel, BorderLayout.SOUTH);
        // Packing first gives the frame its real size, which centreOnScreen needs to compute the
        // middle position.
        splashFrame.pack();
        centreOnScreen(splashFrame);
        splashFrame.setVisible(true);
    }

    /**
     * Must follow showSplash; a second call, or any call without a splash, throws
     * NullPointerException on splashFrame because the fields are nulled below.
     */
    protected final void hideSplash() {

        // The frame is only hidden, not disposed, before its references are dropped.
        splashFrame.setVisible(false);

        printInline("Cleaning up splash screen...");

        splashStatusLabel = null;
        splashTitleLabel = null;
        splashFrame = null;

        // Only a request; the JVM may ignore it.
        System.gc();

        printLine("done");
    }

    /**
     * Each call builds a complete new credits frame and overwrites the credit fields; closing it
     * through the title bar uses JFrame's default HIDE_ON_CLOSE, which hides it without clearing
     * those fields.
     */
    protected final void showCredits() {

        printLine("showCredits() called.");

        int alignment = JLabel.CENTER;

        // The title reuses the three-character short version, as the main frame title does.
        creditsFrame = new JFrame(new StringBuffer().append("JACustomiser ")
                                 .append(getShortVersion())
                                 .append(" Credits").toString());

        creditsTitleLabel = new JLabel(
                                new StringBuffer()
                                .append("JACustomiser ")
                                .append(getShortVersion())
                                .append(" by CfgMaker").toString(),
                                alignment);

        copyrightLabel = new JLabel("(C) 2004 Alex Sample (CfgMaker)", alignment);

        rightsLabel = new JLabel("All rights reserved", alignment);

        thanksLabel = new JLabel("Thanks go to the following people:", alignment);

        lucasLabel = new JLabel("George Lucas, for creating Star Wars!", alignment);

        lucasArtsLabel = new JLabel("LucasArts, for making the game!", alignment);

        siteLabel = new JLabel("jk3files.com, for keeping everything in one place!",
                               alignment);

        closingLabel = new JLabel("That's all, folks!", alignment);

        closeCreditsButton = new JButton("Close");

        // The close button is wired to a listener that receives this main frame, not the credits
        // frame.
        closeCreditsButton.addActionListener(new ShowWindowListener(this));

        // Twelve rows in one column match the twelve components added below, blank labels
        // included, so each item gets its own row.
        creditsFrame.getContentPane().setLayout(new GridLayout(12, 1));

        creditsFrame.getContentPane().add(creditsTitleLabel);
        creditsFrame.getContentPane().add(copyrightLabel);
        creditsFrame.getContentPane().add(rightsLabel);
        creditsFrame.getContentPane().add(new JLabel());
        creditsFrame.getContentPane().add(thanksLabel);
        creditsFrame.getContentPane().add(new JLabel());
        creditsFrame.getContentPane().add(lucasLabel);
        creditsFrame.getContentPane().add(lucasArtsLabel);
        creditsFrame.getContentPane().add(siteLabel);
        creditsFrame.getContentPane().add(new JLabel());
        creditsFrame.getContentPane().add(closingLabel);
        creditsFrame.getContentPane().add(closeCreditsButton);

        // The credits frame is sized to its contents but, unlike the main and splash frames, not
        // centred.
        creditsFrame.pack();

        creditsFrame.setVisible(true);
    }

    /**
     * Must follow showCredits. Because the fields are nulled, a second call throws
     * NullPointerException.
     */
    protected final void hideCredits() {

        // dispose releases the frame's native window resources; setVisible(false) alone would only
        // hide it.
        creditsFrame.setVisible(false);
        creditsFrame.dispose();

        creditsFrame = null;
        creditsTitleLabel = null;
        copyrightLabel = null;
        rightsLabel = null;
        thanksLabel = null;
        lucasLabel = null;
        lucasArtsLabel = null;
        siteLabel = null;
        closingLabel = null;

        System.gc();
    }

    /**
     * @see #getShortVersion
     * @return The full version string of the program.
     */
    public static final String getVersion() {

        // Full version string; getShortVersion and every title and banner that shows a version
        // depend on it.
        return "0.8.04.0002";
    }

    /**
     * @see #getVersion
     * @return The first three characters of the version string.
     */
    public static final String getShortVersion() {

        // substring(0, 3) needs at least three characters or throws
        // StringIndexOutOfBoundsException; for "0.8.04.0002" it returns "0.8".
        return getVersion().substring(0, 3);
    }

    /**
     * Builds the cfg script from the current selections, asking the user
     * for key bindings where needed.
     * @return The script, or "number problem" if a number field is invalid.
     */
    protected final String buildConfig() {

        // Builds the whole script as one String, in order: header comments, unlimited-force binds,
        // cheat binds, the five script templates, cvar settings, template key binds, sabre speed
        // and damage, crosshair size, an optional greeting and an optional player model. Prompts
        // for keys appear only for ticked options, and every answer that is null or empty is
        // skipped.
        printLine("processSelections() called.");

        // These ints hold 0 or 1 for on/off cvars, except packets (30 or 45) and the three values
        // parsed from text fields.
        int breath;
        int ammoWarning;
        int crosshair;
        int hud;
        int fps;
        int timer;
        int smartCrosshair;
        int sun;
        int flares;
        int packets;
        int restrictForce;
        int newControl;
        int dismemberment;
        int forceHint;
        int burnMarks;
        int simpleItems;
        int gun;
        int glErrors;
        int weaponSway;
        int cinematics;
        int crosshairSize;
        int maxFps;
        int corpseTime;

        double moveSpeed;

        String playerName;

        Object character;

        try {

            printLine("    >> processSelections() ===> Retrieving text values...");

            // All three numbers are parsed before anything else, so a bad value ends the build
            // before any key prompt is shown and before profileName is changed; an empty field,
            // letters or surrounding spaces all raise NumberFormatException.
            crosshairSize = Integer.parseInt(crosshairSizeField.getText());

            maxFps = Integer.parseInt(maxFpsField.getText());

            corpseTime = Integer.parseInt(corpseTimeField.getText());
        }

        catch (NumberFormatException e) {

            printLine("    >> processSelections() ===> NumberFormatException caught!");

            JOptionPane.showMessageDialog(this, "One or more number values is invalid. Please try again.",
                "NumberFormatException caught!", JOptionPane.WARNING_MESSAGE);

            // This fixed string stands in place of a script, so a caller has to compare the result
            // with "number problem" to tell a failed build from real script text.
            return "number problem";
        }

        character = characterCombo.getSelectedItem();
        playerName = nameField.getText();
        // Stores the profile name in the field as well, which makes it available through
        // getProfileName after the build.
        profileName = profileNameField.getText();

        // Default values before the selections are checked.

        breath = 0;
        ammoWarning = 0;
        crosshair = 0;
        hud = 0;
        fps = 0;
        timer = 0;
        smartCrosshair = 0;
        sun = 0;
        flares = 0;
        // packets starts at 30 and becomes 45 only when its check box is ticked.
        packets = 30;
        restrictForce = 0;
        newControl = 0;
        dismemberment = 0;
        forceHint = 0;
        burnMarks = 0;
        simpleItems = 0;
        // gun, glErrors and cinematics start at 1 and are cleared when their boxes are unticked,
        // while the others start at 0 and are set when ticked; either way each ends as 1 exactly
        // when its box is ticked.
        gun = 1;
        glErrors = 1;
        weaponSway = 0;
        cinematics = 1;

        // 1 means normal speed; the slow-move option lowers it to 0.875.
        moveSpeed = 1;

        String script = "";

        // The headers are built cumulatively from an empty script; for profile name "default" the
        // text is the two comment lines, "//Profile: default." and then two empty lines.
        final String header1 =
            new StringBuffer().append(script)
            .append("//Created by JACustomiser by CfgMaker\n").toString();

        final String header2 =
            new StringBuffer().append(header1)
            .append("//Jedi Academy Single Player Script\n").toString();

        final String header3 =
            new StringBuffer().append(header2)
            .append("//Profile: ").append(profileName).append(".\n").toString();

        final String header4 =
            new StringBuffer().append(header3).append("\n\n").toString();

        // The first command of every script follows directly after the header block.
        script =
            new StringBuffer().append(header4)
                .append("helpusobi 1").append("\n")
                .toString();

        // All nineteen keys are asked for before any bind is written; cancelling one prompt does
        // not stop the others, it only drops that one bind.
        if (forceKeysCheck.isSelected()) {
            printLine("    >> processSelections() ===> Retrieving Unlimited Force Power keys...");
            // Moving keys.
            String keyF = getInput("Which key do you wish to use to move forward?");
            String keyB = getInput("Which key do you wish to use to move backward?");
            String keyL = getInput("Which key do you wish to use to move left?");
            String keyR = getInput("Which key do you wish to use to move right?");
            // Weapons keys.
            String keyA = getInput("Which button do you wish to use to attack?");
            String keyAA = getInput("Which button to you wish to use to alternate attack?");
            // Force Power keys.
            String keyFlightning = getInput("Which key do you wish to use for Force Lightning?");
            String keyFGrip = getInput("Which key do you wish to use for Force Grip?");
            String keyFDrain = getInput("Which key do you wish to use for Force Drain?");
            String keyFProtect = getInput("Which key do you wish to use for Force Protect?");
            String keyFAbsorb = getInput("Which key do you wish to use for Force Absorb?");
            String keyFJump = getInput("Which key do you wish to use for Force Jump?");
            String keyFSpeed = getInput("Which key do you wish to use for Force Speed?");
            String keyFMindt = getInput("Which key do you wish to use for Force Mind Trick?");
            String keyFRage = getInput("Which key do you wish to use for Force Rage?");
            String keyFHeal = getInput("Which key do you wish to use for Force Heal?");
            String keyFPush = getInput("Which key do you wish to use for Force Push?");
            String keyFPull = getInput("Which key do you wish to use for Force Pull?");
            String keyFSight = getInput("Finally, which key do you wish to use for Force Seeing?");
            printLine("    >> processSelections() ===> Binding unlimited Force power keys...");
            // Each bound action also gives the player force power.
            if (keyF != null
            && !keyF.equals(""))
            script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyF).append(" \"+forward; give force;\"")
                        .append("\n").toString();
            // Each binding follows the same pattern: skipped when the answer is null or empty,
            // otherwise one "bind <key> ..." line is appended with the key text exactly as typed.
            if (keyB != null
            && !keyB.equals(""))
            script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyB).append(" \"+back; give force;\"")
                        .append("\n").toString();
            if (keyL != null
            && !keyL.equals(""))
            script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyL)
                        .append(" \"+moveleft; give force;\"")
                        .append("\n").toString();
            if (keyR != null
            && !keyR.equals(""))
            script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyR)
                        .append(" \"+moveright; give force;\"")
                        .append("\n").toString();
            if (keyA != null
            && !keyA.equals(""))
            script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyA)
                        .append(" \"+attack; give force;\"").
                        append("\n").toString();
           if (keyAA != null
           && !keyAA.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyAA)
                        .append(" \"+altattack; give force;\"")
                        .append("\n").toString();
           if (keyFlightning != null
           && !keyFlightning.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFlightning)
                        .append(" \"+force_lightning; give force;\"")
                        .append("\n").toString();
           if (keyFGrip != null
           && !keyFGrip.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFGrip)
                        .append(" \"+force_grip; give force;\"")
                        .append("\n").toString();
           if (keyFDrain != null
           && !keyFDrain.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFDrain)
                        .append(" \"+force_drain; give force;\"")
                        .append("\n").toString();
           if (keyFProtect != null
           && !keyFProtect.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFProtect)
                        .append(" \"force_protect; give force\"")
                        .append("\n").toString();
           if (keyFAbsorb != null
           && !keyFAbsorb.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFAbsorb).append(" \"force_absorb; give force\"")
                        .append("\n").toString();
           if (keyFJump != null
           && !keyFJump.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFJump).append(" \"+moveup; give force;\"")
                        .append("\n").toString();
           if (keyFSpeed != null
           && !keyFSpeed.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFSpeed).append(" \"force_speed; give force\"")
                        .append("\n").toString();
           if (keyFMindt != null
           && !keyFMindt.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFMindt).append(" \"force_distract; give force\"")
                        .append("\n").toString();
           if (keyFRage != null
           && !keyFRage.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFRage).append(" \"force_rage; give force\"")
                        .append("\n").toString();
           if (keyFHeal != null
           && !keyFHeal.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFHeal).append(" \"force_heal; give force\"")
                        .append("\n").toString();
           if (keyFPush != null
           && !keyFPush.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFPush).append(" \"force_throw; give force\"")
                        .append("\n").toString();
           if (keyFPull != null
           && !keyFPull.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFPull).append(" \"force_pull; give force\"")
                        .append("\n").toString();
           if (keyFSight != null
           && !keyFSight.equals(""))
           script = new StringBuffer()
                        .append(script).append("bind ")
                        .append(keyFSight).append(" \"force_sight; give force\"")
                        .append("\n").toString();
        }
        // Six prompts are shown in a row, then one bind line is added for each non-empty answer,
        // in the order asked.
        if (cheatKeysCheck.isSelected()) {
            printLine("    >> processSelections() ===> Retrieving Cheat keys...");
            final String keyGod = getInput("Which key do you wish to use for God mode (invincibility)?");
            final String keyNoTarget = getInput(
                                            new StringBuffer()
                                            .append("Which key do you wish to use to enable notarget mode?")
                                            .append(lineSeparator)
                                            .append("This cheat makes enemies ignore you.")
                                            .toString());
            final String keyNoClip = getInput(
                                            new StringBuffer()
                                            .append("Which key do you wish to use to enable No Clipping mode?")
                                            .append(lineSeparator)
                                            .append("This cheat lets you walk through walls, stop falling and ")
                                            .append("more,")
                                            .append(lineSeparator)
                                            .append("but be careful with it.")
                                            .toString());
            final String keyAlly = getInput("Which key do you wish to use to spawn a powerful ally in front of you?");
            final String keyRefresh = getInput("Which key do you wish to use to refresh your shields, health and Force power?");
            final String keyAmmo = getInput("Which key do you wish to use to replenish your ammo?");
            printLine("    >> processSelections() ===> Binding Cheat keys...");
            // For example answering "g" gives the line bind g "god".
            if (keyGod != null && !keyGod.equals(""))
            script = new StringBuffer()
                        .append(script).append("bind ").append(keyGod)
                        .append(" \"god\"")
                        .append("\n").toString();
            if (keyNoTarget != null && !keyNoTarget.equals(""))
            script = new StringBuffer()
                        .append(script).append("bind ").append(keyNoTarget)
                        .append(" \"notarget\"")
                        .append("\n").toString();
            if (keyNoClip != null && !keyNoClip.equals(""))
            script = new StringBuffer()
                        .append(script).append("bind ").append(keyNoClip)
                        .append(" \"noclip\"")
                        .append("\n").toString();
            if (keyAlly != null && !keyAlly.equals(""))
            script = new StringBuffer()
                        .append(script).append("bind ").append(keyAlly)
                        .append(" \"npc spawn jedimaster\"")
                        .append("\n").toString();
            if (keyRefresh != null && !keyRefresh.equals(""))
            script = new StringBuffer()
                        .append(script).append("bind ").append(keyRefresh)
                        .append(" \"give health; ")
                        .append("give armor; give force\"")
                        .append("\n").toString();
            if (keyAmmo != null && !keyAmmo.equals(""))
            script = new StringBuffer()
                        .append(script).append("bind ").append(keyAmmo)
                        .append(" \"give ammo\"")
                        .append("\n").toString();

        }

        // Script templates, each followed by a spacer line.

        printLine("    >> processSelections() ===> Adding scripts...");

        // All five templates are appended whatever boxes are ticked; only the key binds that call
        // into them, added further down, depend on the check boxes.
        script =
            new StringBuffer().append(script)
                .append(ScriptTemplates.headerScript()).toString();

        // A "// " comment line separates each template from the next.
        script =
            new StringBuffer().append(script)
                .append("// ").append("\n").toString();

        script =
            new StringBuffer().append(script)
                .append(ScriptTemplates.sabreColourScript()).toString();

        script =
            new StringBuffer().append(script)
                .append("// ").append("\n").toString();

        script =
            new StringBuffer().append(script)
                .append(ScriptTemplates.runWalkScript()).toString();

        script =
            new StringBuffer().append(script)
                .append("// ").append("\n").toString();

        script =
            new StringBuffer().append(script)
                .append(ScriptTemplates.sabreTypeScript()).toString();

        script =
            new StringBuffer().append(script)
                .append("// ").append("\n").toString();

        script =
            new StringBuffer().append(script)
                .append(ScriptTemplates.vehicleScript()).toString();

        script =
            new StringBuffer().append(script)
                .append("// ").append("\n").toString();

        printLine("    >> processSelections() ===> Retrieving yes/no values...");

        // Each ticked box turns its default 0 into 1; the values are written as cvar lines further
        // down.
        if (breathCheck.isSelected())
            breath = 1;

        if (ammoWarningCheck.isSelected())
            ammoWarning = 1;

        if (crosshairCheck.isSelected())
            crosshair = 1;

        if (hudCheck.isSelected())
            hud = 1;

        if (fpsCheck.isSelected())
            fps = 1;

        if (timerCheck.isSelected())
            timer = 1;

        if (smartCrosshairCheck.isSelected())
            smartCrosshair = 1;

        if (sunCheck.isSelected())
            sun = 1;

        if (flaresCheck.isSelected())
            flares = 1;

        // Only the two values 30 and 45 are possible.
        if (packetsCheck.isSelected())
            packets = 45;

        if (restrictForceCheck.isSelected())
            restrictForce = 1;

        if (newControlCheck.isSelected())
            newControl = 1;

        // Dismemberment is written twice: as g_dismemberment here and as g_dismemberProbabilities
        // later, both with the same 0 or 1.
        if (dismembermentCheck.isSelected()) {

            dismemberment = 1;

            script = new StringBuffer().append(script).append("seta g_dismemberment \"1\"")
                    .append("\n").toString();
        } else {

            script = new StringBuffer().append(script).append("seta g_dismemberment \"0\"")
                    .append("\n").toString();
        }

        // 0.875 is written into the script later as "0.875".
        if (slowMoveCheck.isSelected())
            moveSpeed = 0.875;

        if (swirlCrosshairCheck.isSelected())
            forceHint = 1;

        if (burnMarksCheck.isSelected())
            burnMarks = 1;

        if (weaponSwayCheck.isSelected())
            weaponSway = 1;

        if (simpleItemsCheck.isSelected())
            simpleItems = 1;

        if (!gunCheck.isSelected())
            gun = 0;

        if(!glErrorsCheck.isSelected())
            glErrors = 0;

        if(!cinematicsCheck.isSelected())
            cinematics = 0;

        printLine("    >> processSelections() ===> Setting game variables...");

        // Each cvar is appended as seta name "value" on its own line, in this fixed order.
        script =
            new StringBuffer().append(script)
            .append("seta cg_drawBreath \"").append(breath).append("\"")
                    .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta g_saberRestrictForce \"")
            .append(restrictForce).append("\"")
                    .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta g_saberNewControlScheme \"")
            .append(newControl).append("\"")
                    .append("\n").toString();

        script =
            new StringBuffer().append(script)
                .append("seta g_corpseRemovalTime \"")
                .append(corpseTime).append("\"")
                    .append("\n").toString();

        // moveSpeed is a double, so appending it gives its Java text form: the default 1 becomes
        // "1.0" and the slow setting "0.875".
        script =
            new StringBuffer().append(script)
            .append("g_saberMoveSpeed \"").append(moveSpeed)
                .append("\"").append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta g_dismemberProbabilities \"")
                .append(dismemberment).append("\"")
                    .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta cl_maxpackets \"").append(packets).append("\"")
                .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta r_flares \"").append(flares).append("\"")
                .append("\n").toString();

        // The single sun check box controls two cvars, and both get the same value.
        script =
            new StringBuffer().append(script)
            .append("seta cg_drawsun \"").append(sun).append("\"")
                    .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta r_drawSun \"").append(sun).append("\"")
                    .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta cg_crosshairIdentifyTarget \"")
                .append(smartCrosshair).append("\"")
                    .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta cg_drawTimer \"").append(timer).append("\"")
                .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta cg_drawFPS \"").append(fps).append("\"")
                .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta cg_draw2D \"").append(hud).append("\"")
                    .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta cg_drawCrosshair \"").append(crosshair).append("\"")
                    .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta cg_drawAmmoWarning \"")
                .append(ammoWarning).append("\"")
                    .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta cg_crosshairForceHint \"")
                    .append(forceHint).append("\"")
                        .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta cg_saberEntMarks \"").append(burnMarks).append("\"")
                .append("\n").toString();

        // The name is copied as typed into the quotes, with no trimming.
        script =
            new StringBuffer().append(script)
            .append("seta name \"").append(playerName).append("\"")
                    .append("\n").toString();

        // maxFps and corpseTime are written exactly as parsed, without a range check, so zero or
        // negative values go into the script unchanged.
        script =
            new StringBuffer().append(script)
            .append("seta com_maxfps \"").append(maxFps).append("\"")
                .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta cg_simpleItems \"").append(simpleItems).append("\"")
                .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta ui_disableWeaponSway \"").append(weaponSway)
                .append("\"").append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta cg_drawGun \"").append(gun).append("\"")
                    .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta r_ignoreGLErrors \"").append(glErrors).append("\"")
                .append("\n").toString();

        script =
            new StringBuffer().append(script)
            .append("seta cl_ingameVideo \"").append(cinematics).append("\"")
                .append("\n").toString();

        // Key bindings for the script templates added above.

        if (colourKeysCheck.isSelected()) {

            // The two sabre colour keys are requested one after the other, each bound only if its
            // answer is non-empty.
            printLine("    >> processSelections() ===> Retrieving sabre colour script keys...");

            final String keyA = getInput(
                                    new StringBuffer()
                                    .append("Which key do you want to bind to the function that")
                                    .append(lineSeparator)
                                    .append("switches Lightsabre ")
                                    .append("colours, for the FIRST Lightsabre?")
                                    .toString());

            // Only these two sabre colour binds convert the key to upper case, so typing "f" gives
            // bind F; every other bind keeps the key as typed.
            if (keyA != null
            && !keyA.equals(""))
            script = new StringBuffer().append(script).append("bind ")
                    .append(keyA.toUpperCase())
                    .append(" \"vstr sabrecolourtoggle\"").append("\n").toString();

            final String keyB = getInput(
                                    new StringBuffer()
                                    .append("And which key do you want bind to the function that")
                                    .append(lineSeparator)
                                    .append("switches Lightsabre ")
                                    .append("colours, for the SECOND Lightsabre?")
                                    .toString());

            if (keyB != null
            && !keyB.equals(""))
            script = new StringBuffer().append(script).append("bind ")
                    .append(keyB.toUpperCase())
                    .append(" \"vstr sabrecolourtoggle2\"").append("\n").toString();
        }

        if (runWalkCheck.isSelected()) {

            // One prompt; the bind line and its log line are added only for a non-empty answer.
            printLine("    >> processSelections() ===> Retrieving run/walk toggle script key...");

            final String keyA = getInput(new StringBuffer()
                                        .append("Which key do you want to bind to the function")
                                        .append(lineSeparator)
                                        .append("that switches between running and ")
                                        .append("walking mode?")
                                        .toString());
            if (keyA != null
            && !keyA.equals("")) {

                printLine("    >> processSelections() ===> Binding run/walk toggle script key...");

                script = new StringBuffer().append(script).append("bind ")
                        .append(keyA)
                        .append(" \"vstr runwalktoggle\"")
                        .append("\n").toString();
            }
        }

        if (sabreTypeCheck.isSelected()) {

            // Same one-key pattern as the run/walk toggle.
            printLine("    >> processSelections() ===> Retrieving sabre type toggle script key...");

            final String keyA = getInput(
                                    new StringBuffer()
                                    .append("Which key do you want to bind to the function")
                                    .append(lineSeparator)
                                    .append("that switches Lightsabre types?")
                                    .toString());

            if (keyA != null
            && !keyA.equals("")) {

                printLine("    >> processSelections() ===> Binding sabre type toggle script key...");

                script = new StringBuffer().append(script).append("bind ")
                                                        .append(keyA)
                                    .append(" \"vstr sabretypetoggle\"")
                                    .append("\n").toString();
            }
        }

        if (vehicleKeysCheck.isSelected()) {

            // All three vehicle keys are requested before any of them is bound, and each empty or
            // cancelled answer drops only its own bind.
            printLine("    >> processSelections() ===> Retrieving vehicle spawn menu script keys...");

            final String keyA = getInput(
                                    new StringBuffer()
                                    .append("Which key do you want to bind to the function that")
                                    .append(lineSeparator)
                                    .append("selects the next vehicle to ")
                                    .append("spawn?")
                                    .toString());

            final String keyB = getInput(
                                    new StringBuffer()
                                    .append("Which key do you want to bind to the function that")
                                    .append(lineSeparator)
                                    .append("selects the previous vehicle to ")
                                    .append("spawn?")
                                    .toString());

            final String keyC = getInput(new StringBuffer()
                                .append("Which key do you want to bind to the function that")
                                .append(lineSeparator).append("spawns the currently selected ")
                                .append("vehicle?")
                                .toString());

            printLine("    >> processSelections() ===> Binding vehicle spawn menu script keys...");

            if (keyA != null
            && !keyA.equals(""))
            script = new StringBuffer().append(script).append("bind ")
                            .append(keyA)
                    .append(" \"vstr nextvehicle\"")
                    .append("\n").toString();
            if (keyB != null
            && !keyB.equals(""))
            script = new StringBuffer().append(script).append("bind ")
                            .append(keyB)
                    .append(" \"vstr prevvehicle\"")
                    .append("\n").toString();
            if (keyC != null
            && !keyC.equals(""))
            script = new StringBuffer().append(script).append("bind ")
                    .append(keyC)
                    .append(" \"vstr vcletospawn\"")  // Spawns the selected vehicle.
                    .append("\n").toString();
        }

        // The animation speed is matched label by label; any label not listed, including the
        // default "1.25x", reaches the final else and writes 1.25.
        printLine("    >> processSelections() ===> Adding Combo Box values...");

        // Lightsabre animation speed; 1.25 is the default.

        if (animSpeedCombo.getSelectedItem().equals("1.00x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"1\"")
                    .append("\n").toString();
        else if (animSpeedCombo.getSelectedItem().equals("1.10x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"1.1\"")
                    .append("\n").toString();
        else if (animSpeedCombo.getSelectedItem().equals("1.15x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"1.15\"")
                    .append("\n").toString();
        else if (animSpeedCombo.getSelectedItem().equals("1.20x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"1.2\"")
                    .append("\n").toString();
        else if (animSpeedCombo.getSelectedItem().equals("1.30x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"1.3\"")
                    .append("\n").toString();
        else if (animSpeedCombo.getSelectedItem().equals("1.40x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"1.4\"")
                    .append("\n").toString();
        else if (animSpeedCombo.getSelectedItem().equals("1.50x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"1.5\"")
                    .append("\n").toString();
        else if (animSpeedCombo.getSelectedItem().equals("1.60x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"1.6\"")
                    .append("\n").toString();
        else if (animSpeedCombo.getSelectedItem().equals("1.70x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"1.7\"")
                    .append("\n").toString();
        else if (animSpeedCombo.getSelectedItem().equals("1.80x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"1.8\"")
                    .append("\n").toString();
        else if (animSpeedCombo.getSelectedItem().equals("2.00x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"2\"")
                    .append("\n").toString();
        else if (animSpeedCombo.getSelectedItem().equals("2.25x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"2.25\"")
                    .append("\n").toString();
        else if (animSpeedCombo.getSelectedItem().equals("2.50x"))
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"2.5\"")
                    .append("\n").toString();
        else
            script = new StringBuffer().append(script).append("g_saberAnimSpeed \"1.25\"")
                    .append("\n").toString();

        // "normal" and any label not matched fall to the else branch and write 0; for example
        // "heaps of" writes 3.5.
        if (damageCombo.getSelectedItem().equals("extra"))
            script = new StringBuffer().append(script).append("g_saberRealisticCombat \"0.4\"")
                    .append("\n").toString();
        else if (damageCombo.getSelectedItem().equals("heaps of"))
            script = new StringBuffer().append(script).append("g_saberRealisticCombat \"3.5\"")
                    .append("\n").toString();
        else if (damageCombo.getSelectedItem().equals("tremendous"))
            script = new StringBuffer().append(script).append("g_saberRealisticCombat \"100\"")
                    .append("\n").toString();
        else if (damageCombo.getSelectedItem().equals("realistic"))
            script = new StringBuffer().append(script).append("g_saberRealisticCombat \"10000\"")
                    .append("\n").toString();
        else  // Normal.
            script = new StringBuffer().append(script).append("g_saberRealisticCombat \"0\"")
                    .append("\n").toString();

        // Keep the crosshair size between 5 and 75.

        if (crosshairSize > 75)
            crosshairSize = 75;
        else if (crosshairSize < 5)
                    crosshairSize = 5;

        // The clamp before this line runs after parsing, so out-of-range input is silently
        // corrected instead of rejected: 100 becomes 75, 2 or -3 becomes 5, and 24 stays 24.
        script = new StringBuffer().append(script).append("seta cg_crosshairSize \"")
                    .append(crosshairSize).append("\"").append("\n").toString();

        if (greetingCheck.isSelected()) {

            // Asked near the end, after all key prompts, and only when the greeting box is ticked.
            final String greeting = getInput("Enter a greeting to show when a game is started");

            if (greeting != null
            && !greeting.equals("")) {

                printLine("    >> processSelections() ===> Adding greeting...");

            // An empty or cancelled greeting adds no echo line.
            script = new StringBuffer().append(script)
                        .append("echo \"").append(greeting).append("\"")
                            .append("\n").toString();
            }
        }

        // Player model for the chosen character; Jaden needs none.

        if (character.equals("Luke"))
            script = new StringBuffer().append(script).append("playermodel luke")
                    .append("\n").toString();
        else if (character.equals("Kyle"))
            script = new StringBuffer().append(script).append("playermodel kyle")
                    .append("\n").toString();
        else if (character.equals("Jan as a Jedi"))
            script = new StringBuffer().append(script).append("playermodel jedif")
                    .append("\n").toString();
        else if (character.equals("\"Jedi\" NPC"))
            script = new StringBuffer().append(script).append("playermodel jedi")
                    .append("\n").toString();
        else if (character.equals("\"Jedi Master\" NPC"))
            script = new StringBuffer().append(script).append("playermodel jedimaster")
                    .append("\n").toString();

        // The returned text always ends with "\n", because every appended part does.
        return script;
    }

    /**
     * Static accessors that let code in the same package read the line separators without touching
     * the private fields.
     */
    static final String getLineSeparator() {
        return lineSeparator;
    }

    static final String getDoubleNewline() {
        return doubleNewline;
    }

    /**
     * Returns whatever the last successful buildConfig stored, or null if none has run for that
     * window.
     */
    static final String getProfileName(JACustomiser customiser) {

        return customiser.profileName;
    }

    /**
     * Null until main has finished constructing the window.
     */
    static final JACustomiser getInstance() {

        return instance;
    }
}
