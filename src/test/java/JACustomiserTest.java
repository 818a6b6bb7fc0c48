/*
 * Drives the Swing program end to end from JUnit, the way a user would. Each test calls start,
 * which runs JACustomiser.main on its own thread and answers its warning. The test then sets text
 * fields, combo boxes and checkboxes, found by their label or text, presses buttons with click,
 * and answers each modal JOptionPane in the order it appears through answer, which polls the open
 * windows for a showing JDialog. Written .cfg and .BAK files are deleted before each test and
 * every window is disposed after it, so no test sees another's files or dialogs. Exit is checked
 * in a child JVM, which the test expects to end with status zero.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs each job of the program as a user does: JACustomiser.main starts it, the widgets are found
 * by their text in the open windows, pressed with doClick, and every dialog is answered. The files
 * are written to the working directory, which the build sets to a scratch folder.
 */
public class JACustomiserTest {

    /**
     * Milliseconds; the same limit bounds the wait for a dialog, for main to return and for the
     * child JVM to end.
     */
    private static final long TIMEOUT = 20000;

    private static final String CREATE = "Create cfg File";

    @Before
    public void removeWrittenFiles() {
        // The match on .cfg also removes autoexec.cfg, so each test starts without one and the
        // program asks no questions about an existing autoexec.
        for (File f : new File(".").getAbsoluteFile().listFiles()) {
            if (f.getName().endsWith(".cfg") || f.getName().endsWith(".BAK")) {
                f.delete();
            }
        }
    }

    @After
    public void closeWindows() throws Exception {
        // Runs on the event thread and disposes leftover dialogs too, so showingDialog in the next
        // test cannot pick up a stale one.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    public void startShowsMainWindowAfterWarning() throws Exception {
        final JACustomiser frame = start();

        assertTrue(frame.isShowing());
        assertEquals("JACustomiser 0.8", frame.getTitle());
        for (String b : new String[] {CREATE, "About", "Credits...", "Exit"}) {
            assertTrue(b, find(frame, AbstractButton.class, b).isShowing());
        }
    }

    @Test
    public void createWithDefaultsWritesScriptAndAutoexec() throws Exception {
        final JACustomiser frame = start();

        // No answers are passed because no autoexec.cfg exists, so the only dialogs expected are
        // the warning and the success message.
        assertEquals("Successfully saved cfgdefault.cfg!", create(frame));

        final String script = read("cfgdefault.cfg");
        assertTrue(script.startsWith("//Created by JACustomiser by CfgMaker\n"
            + "//Jedi Academy Single Player Script\n//Profile: default.\n\n\nhelpusobi 1\n"));
        assertTrue(script.contains(ScriptTemplates.headerScript() + "// \n"
            + ScriptTemplates.sabreColourScript() + "// \n" + ScriptTemplates.runWalkScript()
            + "// \n" + ScriptTemplates.sabreTypeScript() + "// \n"
            + ScriptTemplates.vehicleScript() + "// \n"));
        // assertLines matches whole lines, so these values must appear exactly as written.
        assertLines(script, "seta com_maxfps \"140\"", "g_saberAnimSpeed \"1.25\"",
            "g_saberRealisticCombat \"0\"", "seta cg_crosshairSize \"24\"",
            "seta cl_maxpackets \"30\"", "seta cg_drawGun \"1\"", "seta r_ignoreGLErrors \"1\"",
            "seta cl_ingameVideo \"1\"", "seta name \"Jaden\"", "seta g_corpseRemovalTime \"30\"");
        assertFalse(script.contains("playermodel"));
        assertFalse(script.contains("bind "));
        assertTrue(read("autoexec.cfg").endsWith("\nexec cfgdefault.cfg\n"));
    }

    @Test
    public void createWithKeyOptionsBindsAnsweredKeys() throws Exception {
        final JACustomiser frame = start();
        type(frame, "Profile name:", "duel");
        choose(frame, "Play as", "Luke");
        choose(frame, "Lightsabre does", "tremendous");
        choose(frame, "Lightsabre animation speed:", "2.00x");
        for (String c : new String[] {"Unlimited force power", "Bind keys to enable cheats",
                "Bind keys to toggle sabre colours", "Bind a key to toggle run/walk",
                "Select Lightsabre type", "Bind keys to spawn vehicles",
                "Show greeting when starting game"}) {
            tick(frame, c, true);
        }

        click(find(frame, AbstractButton.class, CREATE));
        // Accepts the warning that Create shows before the key prompts.
        answer("OK", null);
        // Nineteen force keys, six cheat keys (one left empty, one cancelled), two sabre colour
        // keys, run/walk, sabre type, three vehicle keys and the greeting, in the order asked.
        final String[] keys = {"w", "s", "a", "d", "mouse1", "mouse2", "f1", "f2", "f3", "f4",
            "f5", "f6", "f7", "f8", "f9", "f10", "f11", "f12", "kp_enter",
            "g", "", null, "j", "h", "k", "q", "e", "r", "t", "n", "p", "v", "Hello there"};
        for (String key : keys) {
            // Every key prompt is titled "JACustomiser requires input"; a null entry presses
            // Cancel, while "" presses OK with an empty field.
            assertEquals("JACustomiser requires input", answer(key == null ? "Cancel" : "OK", key)[0]);
        }
        // The success text is the message, index 1, unlike the prompt titles checked above.
        assertEquals("Successfully saved cfgduel.cfg!", answer("OK", null)[1]);

        final String script = read("cfgduel.cfg");
        assertTrue(script.contains("//Profile: duel.\n"));
        // The sabre colour keys were typed as q and e but are expected in upper case, as Q and E.
        assertLines(script, "bind w \"+forward; give force;\"", "bind mouse2 \"+altattack; give force;\"",
            "bind f1 \"+force_lightning; give force;\"", "bind f4 \"force_protect; give force\"",
            "bind f12 \"force_pull; give force\"", "bind kp_enter \"force_sight; give force\"",
            "bind g \"god\"", "bind j \"npc spawn jedimaster\"",
            "bind h \"give health; give armor; give force\"", "bind k \"give ammo\"",
            "bind Q \"vstr sabrecolourtoggle\"", "bind E \"vstr sabrecolourtoggle2\"",
            "bind r \"vstr runwalktoggle\"", "bind t \"vstr sabretypetoggle\"",
            "bind n \"vstr nextvehicle\"", "bind p \"vstr prevvehicle\"",
            "bind v \"vstr vcletospawn\"", "echo \"Hello there\"", "playermodel luke",
            "g_saberRealisticCombat \"100\"", "g_saberAnimSpeed \"2\"");
        // The empty and the cancelled cheat answers are expected to leave no bind at all.
        assertFalse(script.contains("\"notarget\""));
        assertFalse(script.contains("\"noclip\""));
        assertTrue(read("autoexec.cfg").endsWith("\nexec cfgduel.cfg\n"));
    }

    @Test
    public void invalidNumberWarnsAndWritesNothing() throws Exception {
        final JACustomiser frame = start();
        type(frame, "Maximum FPS:", "abc");

        click(find(frame, AbstractButton.class, CREATE));
        answer("OK", null);
        // Here the expected text is the dialog title, index 0, and after OK no further dialog may
        // remain.
        assertEquals("NumberFormatException caught!", answer("OK", null)[0]);

        assertNull(showingDialog());
        assertFalse(new File("cfgdefault.cfg").exists());
        assertFalse(new File("autoexec.cfg").exists());
    }

    @Test
    public void existingAutoexecFollowsEachAnswer() throws Exception {
        final JACustomiser frame = start();
        final File script = new File("cfgdefault.cfg");
        final String exec = "//Jedi Academy Single Player Script\nexec cfgdefault.cfg\n";

        // Yes to the first question is expected to copy the old autoexec to autoexec.cfg.BAK and
        // replace it with a new one.
        write("autoexec.cfg", "old\n");
        assertEquals("Successfully saved cfgdefault.cfg!", create(frame, "Yes"));
        assertEquals("old\n", read("autoexec.cfg.BAK"));
        assertEquals("//Created by JACustomiser by CfgMaker\n" + exec, read("autoexec.cfg"));

        // No then Yes is expected to keep the old text and append a "Modified" block; the script
        // is deleted first so its existence proves this round wrote it.
        write("autoexec.cfg", "old\n");
        script.delete();
        assertEquals("Successfully saved cfgdefault.cfg!", create(frame, "No", "Yes"));
        assertEquals("old\n\n//Modified by JACustomiser by CfgMaker\n" + exec, read("autoexec.cfg"));
        assertTrue(script.exists());

        // No, No, Yes saves the script but leaves autoexec unchanged.
        write("autoexec.cfg", "old\n");
        script.delete();
        assertEquals("Successfully saved cfgdefault.cfg!", create(frame, "No", "No", "Yes"));
        assertEquals("old\n", read("autoexec.cfg"));
        assertTrue(script.exists());

        // Three Noes are expected to write neither file and to report that nothing was modified.
        script.delete();
        assertEquals("No files were modified.", create(frame, "No", "No", "No"));
        assertEquals("old\n", read("autoexec.cfg"));
        assertFalse(script.exists());
    }

    @Test
    public void profileNotEnabledWritesScriptOnly() throws Exception {
        final JACustomiser frame = start();
        tick(frame, "Automatically enable this profile", false);

        assertEquals("Successfully saved cfgdefault.cfg!", create(frame));

        assertTrue(new File("cfgdefault.cfg").exists());
        assertFalse(new File("autoexec.cfg").exists());
    }

    @Test
    public void aboutShowsBothVersions() throws Exception {
        final JACustomiser frame = start();

        click(find(frame, AbstractButton.class, "About"));
        final String message = answer("OK", null)[1];

        assertTrue(message.contains("JACustomiser version: 0.8.04.0002."));
        assertTrue(message.contains("ScriptStrings version: 1.3.00.0006."));
    }

    @Test
    public void creditsHideMainWindowUntilClosed() throws Exception {
        final JACustomiser frame = start();

        // invokeAndWait is used here, unlike click, because Credits opens a frame rather than a
        // modal dialog, so doClick returns and the window list can be scanned afterwards.
        SwingUtilities.invokeAndWait(() -> find(frame, AbstractButton.class, "Credits...").doClick());
        JFrame credits = null;
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof JFrame
                    && ((JFrame) w).getTitle().equals("JACustomiser 0.8 Credits")) {
                credits = (JFrame) w;
            }
        }
        assertFalse(frame.isShowing());
        // A final copy is needed to use the found frame inside the lambda.
        final JFrame shown = credits;
        SwingUtilities.invokeAndWait(() -> find(shown, AbstractButton.class, "Close").doClick());

        assertTrue(frame.isShowing());
        assertFalse(shown.isShowing());
    }

    @Test
    public void exitEndsTheProgramWithStatusZero() throws Exception {
        final File log = new File("exit.log");
        // Starts a new JVM with the same classpath running this class's main, with stderr merged
        // into exit.log so the program's printed lines can be checked.
        final Process child = new ProcessBuilder(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), JACustomiserTest.class.getName())
            .redirectErrorStream(true).redirectOutput(log).start();

        assertTrue("the program did not end", child.waitFor(TIMEOUT, TimeUnit.MILLISECONDS));
        assertEquals(0, child.exitValue());
        final String output = read(log.getName());
        assertTrue(output.contains("WELCOME TO JACustomiser!"));
        assertTrue(output.contains("ActionListener for JButton \"exit\" called."));
    }

    /** The child JVM of the exit test: starts the program and presses Exit. */
    public static void main(String[] arguments) throws Exception {
        // start answers the warning inside the child too, so Exit is reached without help from the
        // parent.
        click(find(start(), AbstractButton.class, "Exit"));
    }

    @Test
    public void gameVariableRules() throws Exception {
        final JACustomiser frame = start();
        tick(frame, "Automatically enable this profile", false);

        // The crosshair size is kept between 5 and 75, the packets box switches 30 to 45, and the
        // checks that default to on give 0 when unticked.
        type(frame, "Crosshair size:", "100");
        tick(frame, "Change cl_maxpackets value", true);
        for (String c : new String[] {"Draw your gun", "Ignore OpenGL errors", "Show cinematics"}) {
            tick(frame, c, false);
        }
        create(frame);
        assertLines(read("cfgdefault.cfg"), "seta cg_crosshairSize \"75\"",
            "seta cl_maxpackets \"45\"", "seta cg_drawGun \"0\"", "seta r_ignoreGLErrors \"0\"",
            "seta cl_ingameVideo \"0\"");

        // The same frame keeps the unticked boxes and maxpackets from the first run; only the
        // crosshair changes, and 2 is expected to rise to the minimum of 5.
        type(frame, "Crosshair size:", "2");
        create(frame);
        assertLines(read("cfgdefault.cfg"), "seta cg_crosshairSize \"5\"");
    }

    /** Starts the program through main, presses OK on its warning and returns the main window. */
    private static JACustomiser start() throws Exception {
        // main runs on its own thread because its warning is modal and would block this thread;
        // the test thread answers it, then expects main to return within TIMEOUT.
        final Thread main = new Thread(() -> JACustomiser.main(new String[0]));
        main.start();
        assertEquals("WARNING", answer("OK", null)[0]);
        main.join(TIMEOUT);
        assertFalse("main did not return", main.isAlive());
        return JACustomiser.getInstance();
    }

    /**
     * Presses Create cfg File, accepts its warning, gives the answers to the autoexec.cfg
     * questions and returns the closing message.
     */
    private static String create(JACustomiser frame, String... answers) throws Exception {
        click(find(frame, AbstractButton.class, CREATE));
        answer("OK", null);
        for (String a : answers) {
            // Every autoexec question is expected to be titled "JACustomiser", and each answer is
            // the text of the button to press.
            assertEquals("JACustomiser", answer(a, null)[0]);
        }
        return answer("OK", null)[1];
    }

    /** Presses a button on the event thread without waiting, as a modal dialog may follow. */
    private static void click(AbstractButton button) {
        // Waiting here would deadlock: with invokeAndWait, this thread would block until the modal
        // dialog closed, and only this thread answers it.
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Waits for the open dialog, types the text into its field if one is given, presses the named
     * button and returns the dialog's title and message.
     */
    private static String[] answer(String button, String typed) throws Exception {
        // Polls every 50 ms; fail throws, which ends the loop once the deadline passes.
        final long end = System.currentTimeMillis() + TIMEOUT;
        JDialog dialog;
        while ((dialog = showingDialog()) == null) {
            if (System.currentTimeMillis() > end) {
                fail("no dialog appeared");
            }
            Thread.sleep(50);
        }
        // A null text takes the first JOptionPane in the dialog.
        final JOptionPane pane = find(dialog, JOptionPane.class, null);
        // Title and message are captured before the press closes the dialog; String.valueOf turns
        // a message object that is not a String into its text.
        final String[] shown = {dialog.getTitle(), String.valueOf(pane.getMessage())};
        SwingUtilities.invokeAndWait(() -> {
            if (typed != null) {
                // Only input prompts are given text; the first JTextField in the pane receives it.
                find(pane, JTextField.class, null).setText(typed);
            }
            find(pane, AbstractButton.class, button).doClick();
        });
        // The empty task lets the event thread finish handling the press, including hiding this
        // dialog, before the caller polls for the next one.
        SwingUtilities.invokeAndWait(() -> { });
        return shown;
    }

    private static JDialog showingDialog() {
        // Returns the first showing dialog in the order of getWindows, or null when none is open.
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof JDialog) {
                return (JDialog) w;
            }
        }
        return null;
    }

    /** The first component of the type whose text, if a text is given, is the one named. */
    private static <T extends Component> T find(Container root, Class<T> type, String text) {
        // Searches depth first, testing each child before its descendants, so an outer match wins
        // over a nested one.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(textOf(c)))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                final T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String textOf(Component c) {
        if (c instanceof AbstractButton) {
            return ((AbstractButton) c).getText();
        }
        // Label text is trimmed so padded labels match; components that are neither buttons nor
        // labels have no text and match only when text is null.
        return c instanceof JLabel ? ((JLabel) c).getText().trim() : null;
    }

    /** The widget that follows the label in the settings panel. */
    private static Component after(JACustomiser frame, String label) {
        // Relies on each widget being added to the panel directly after its label.
        final JLabel l = find(frame, JLabel.class, label);
        final Container panel = l.getParent();
        for (int i = 0; i < panel.getComponentCount(); i++) {
            if (panel.getComponent(i) == l) {
                return panel.getComponent(i + 1);
            }
        }
        return null;
    }

    private static void type(JACustomiser frame, String label, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> ((JTextField) after(frame, label)).setText(text));
    }

    private static void choose(JACustomiser frame, String label, String item) throws Exception {
        SwingUtilities.invokeAndWait(() -> ((JComboBox) after(frame, label)).setSelectedItem(item));
    }

    private static void tick(JACustomiser frame, String text, boolean on) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            final JCheckBox box = find(frame, JCheckBox.class, text);
            // doClick, not setSelected, so the program's listeners run; a box already in the
            // wanted state is left alone.
            if (box.isSelected() != on) {
                box.doClick();
            }
        });
    }

    private static void assertLines(String script, String... lines) {
        for (String line : lines) {
            // The surrounding newlines make the match a whole line; for example, a line with "7"
            // as the crosshair value would not be matched inside one with "75".
            assertTrue(line, script.contains("\n" + line + "\n"));
        }
    }

    private static String read(String name) throws Exception {
        // Files are read as UTF-8, the same encoding write uses.
        return new String(Files.readAllBytes(new File(name).toPath()), "UTF-8");
    }

    private static void write(String name, String text) throws Exception {
        Files.write(new File(name).toPath(), text.getBytes("UTF-8"));
    }
}
