/**
 * Class that does not contain any instance variables or methods, but only
 * methods that return Strings for this JA script creator.
 */
public final class ScriptTemplates {


    /**
     * Returns the version of the script strings.
     */
    public static final String getVersion() {
        // A fixed literal that AboutListener shows beside the program version; it is not derived
        // from the arrays below, so editing a template leaves it unchanged.
        return "1.3.00.0006";
    }

    /**
     * The template string for the run walk script.
     */
    private static final String[] runWalkLines = new String[] {
        "// This script made by ALEX REED (n0va7)\n",
        "// This function creates a run/walk toggle key.\n",
        "// Bind a key to \"vstr runwalktoggle\" to use it.\n",
        "set runwalktoggle \"vstr runwalkRUN\"\n",
        "set runwalkWALK \"helpusobi 1; seta cl_run 0; " +
            "echo ^3Walking...; set runwalktoggle vstr runwalkRUN\"\n",
        "set runwalkRUN \"helpusobi 1; seta cl_run 1; echo ^3Running...; " +
            "set runwalktoggle vstr runwalkWALK\"\n"
    };


    /**
     * Template string for the sabre colour toggle script.
     */
    private static final String[] sabreColourLines =  new String[] {
        "// This script made by ALEX REED (n0va7)\n",
        "// This function makes a toggle function - toggles sabre colours.\n",
        "// Bind a key to \"vstr sabrecolourtoggle\" and another\n",
        "// to \"vstr sabrecolourtoggle2\" to make it work.\n",
        "set sabrecolourtoggle \"vstr sabrecolourBLUE\"\n",
        "set sabrecolourBLUE \"helpusobi 1; sabercolor 1 blue blue; " +
            "set sabrecolourtoggle vstr sabrecolourGREEN\"\n",
        "set sabrecolourGREEN \"helpusobi 1; sabercolor 1 green green; " +
            "set sabrecolourtoggle vstr sabrecolourPURPLE\"\n",
        "set sabrecolourPURPLE \"helpusobi 1; sabercolor 1 purple purple; " +
            "set sabrecolourtoggle vstr sabrecolourORANGE\"\n",
        "set sabrecolourORANGE \"helpusobi 1; sabercolor 1 orange orange; " +
            "set sabrecolourtoggle vstr sabrecolourYELLOW\"\n",
        "set sabrecolourYELLOW \"helpusobi 1; sabercolor 1 yellow yellow; " +
            "set sabrecolourtoggle vstr sabrecolourRED\"\n",
        "set sabrecolourRED \"helpusobi 1; sabercolor 1 red red; " +
            "set sabrecolourtoggle vstr sabrecolourBLUE\"\n",
        "// Second sabre colours\n",
        "set sabrecolourtoggle2 \"vstr sabrecolourBLUE2\"\n",
        "set sabrecolourBLUE2 \"helpusobi 1; sabercolor 2 blue blue; " +
            "set sabrecolourtoggle2 vstr sabrecolourGREEN2\"\n",
        "set sabrecolourGREEN2 \"helpusobi 1; sabercolor 2 green green; " +
            "set sabrecolourtoggle2 vstr sabrecolourPURPLE2\"\n",
        "set sabrecolourPURPLE2 \"helpusobi 1; sabercolor 2 purple purple; " +
            "set sabrecolourtoggle2 vstr sabrecolourORANGE2\"\n",
        "set sabrecolourORANGE2 \"helpusobi 1; sabercolor 2 orange orange; " +
            "set sabrecolourtoggle2 vstr sabrecolourYELLOW2\"\n",
        "set sabrecolourYELLOW2 \"helpusobi 1; sabercolor 2 yellow yellow; " +
            "set sabrecolourtoggle2 vstr sabrecolourRED2\"\n",
        "set sabrecolourRED2 \"helpusobi 1; sabercolor 2 red red; " +
            "set sabrecolourtoggle2 vstr sabrecolourBLUE2\"\n"
    };


    /**
     * Template string for the sabre type toggle script.
     */
    private static final String[] sabreTypeLines = new String[] {
        "// This script made by ALEX REED (n0va7)\n",
        "// This function creates a sabre type toggle key.\n",
        "// Bind a key to \"vstr sabretypetoggle\" to use it.\n",
        "seta sabretypetoggle \"vstr singleSabre\"\n",
        "seta singleSabre \"helpusobi 1; saber single_1; " +
            "set sabretypetoggle vstr doubleSabres\"\n",
        "seta doubleSabres \"helpusobi 1; saber single_1 single_1; " +
            "set sabretypetoggle vstr dualBlader\"\n",
        "seta dualBlader \"helpusobi 1; saber dual_5; " +
            "set sabretypetoggle vstr singleSabre\"\n"
    };


    /**
     * Template string for the vehicle spawner.
     */
    private static final String[] vehicleLines = new String[] {
        "// This script made by ALEX REED (n0va7)\n",
        "// This is a vehicle spawn 'menu'\n",
        "// Bind a key to \"vstr nextvehicle\" to select the next vehicle " +
            "in the menu,\n",
        "// a key to \"vstr prevvehicle\" to select " +
            "the previous vehicle in the menu,\n",
        "// and a key to \"vstr vcletospawn\" to spawn the selected vehicle.\n",
        "set nextvehicle \"vstr swoop\"\n",
        "set prevvehicle \"vstr tieb\"\n",
        "set vcletospawn \"echo ^1Select ^1a ^1vehicle ^1first.\"\n",
        "set swoop \"set nextvehicle vstr lambda; set prevvehicle vstr tieb; " +
            "set vcletospawn npc spawn vehicle swoop; echo ^5Vehicle: " +
                "^4Swoop ^4bike\"\n",
        "set lambda \"set nextvehicle vstr x-wing; set prevvehicle vstr " +
            "swoop; set vcletospawn npc spawn vehicle lambdashuttle; " +
                "echo ^5Vehicle: ^4Tydirian ^4Shuttle\"\n",
        "set x-wing \"set nextvehicle vstr tauntaun; set prevvehicle " +
            "vstr lambda; set vcletospawn npc spawn vehicle x-wing; " +
                "echo ^5Vehicle: ^4X-Wing\"\n",
        "set tauntaun \"set nextvehicle vstr wampa; set prevvehicle vstr " +
            "x-wing; set vcletospawn npc spawn vehicle tauntaun; " +
                "echo ^5Vehicle: ^4Tauntaun\"\n",
        "set wampa \"set nextvehicle vstr rancor; set prevvehicle vstr " +
            "tauntaun; set vcletospawn npc spawn vehicle wampa_vehicle; " +
                "echo ^5Vehicle: ^4Wampa\"\n",
        "set rancor \"set nextvehicle vstr tief; set prevvehicle vstr wampa; " +
            "set vcletospawn npc spawn vehicle rancor_vehicle; echo " +
                "^5Vehicle: ^4Rancor\"\n",
        "set tief \"set nextvehicle vstr tieb; set prevvehicle vstr rancor; " +
            "set vcletospawn npc spawn vehicle tie-fighter; echo ^5Vehicle: " +
                "^4TIE ^4Fighter\"\n",
        "set tieb \"set nextvehicle vstr swoop; set prevvehicle vstr tief; " +
            "set vcletospawn npc spawn vehicle tie-bomber; echo " +
                "^5Vehicle: ^4TIE ^4Bomber\"\n"
    };


    /**
     * Template lines for the header of the generated scripts.
     */
    private static final String[] headerLines = new String[] {
        "// THESE SCRIPTS MADE BY ALEX REED (n0va7)\n",
        "// These scripts contains various code segments and funtions.\n",
        "// DON'T COPY MY SOURCE CODE - THATS ILLEGAL AND LAME\n",
        "// AND DON'T MODIFY IT EITHER\n"
    };


    /**
     * Main method; does nothing.
     *
     * @param args Arguments.
     */
    public static final void main(String[] args) {
    }


    /**
     * Returns the header.
     *
     * @return Header script string.
     */
    public static final String headerScript() {
        // Builds the four header comment lines into one string. Every element already ends in
        // "\n", so plain concatenation yields one line each.
        final StringBuffer s = new StringBuffer();

        // Indices 0 to 3 cover all of headerLines. An element added to the array is left out
        // unless another append is added here, and removing one makes an index here throw
        // ArrayIndexOutOfBoundsException; the same holds for every method below.
        s.append(headerLines[0]);
        s.append(headerLines[1]);
        s.append(headerLines[2]);
        s.append(headerLines[3]);

        return s.toString();
    }


    /**
     * Returns the vehicleLines script.
     *
     * @return Vehicle spawner script string.
     */
    public static final String vehicleScript() {
        // Joins all sixteen vehicleLines entries in array order: five comment lines, the starting
        // values of nextvehicle, prevvehicle and vcletospawn, then eight vehicle entries.
        final StringBuffer s = new StringBuffer();

        s.append(vehicleLines[0]);
        s.append(vehicleLines[1]);
        s.append(vehicleLines[2]);
        s.append(vehicleLines[3]);
        s.append(vehicleLines[4]);
        // The start values come before the vehicle entries. nextvehicle begins at swoop and
        // prevvehicle at tieb, the first and last entries, while vcletospawn only echoes a prompt
        // until a vehicle is chosen.
        s.append(vehicleLines[5]);
        s.append(vehicleLines[6]);
        s.append(vehicleLines[7]);
        // The eight entries form a ring in both directions: swoop, lambda, x-wing, tauntaun,
        // wampa, rancor, tief, tieb and back to swoop. Running lambda, for example, sets
        // nextvehicle to x-wing, prevvehicle to swoop and vcletospawn to spawn lambdashuttle.
        s.append(vehicleLines[8]);
        s.append(vehicleLines[9]);
        s.append(vehicleLines[10]);
        s.append(vehicleLines[11]);
        s.append(vehicleLines[12]);
        s.append(vehicleLines[13]);
        s.append(vehicleLines[14]);
        s.append(vehicleLines[15]);

        return s.toString();
    }


    /**
     * Returns the sabre type toggle script.
     *
     * @return Sabre type toggle string.
     */
    public static final String sabreTypeScript() {
        // Joins all seven sabreTypeLines entries: three comment lines, the starting value of
        // sabretypetoggle, then three states.
        final StringBuffer s = new StringBuffer();

        s.append(sabreTypeLines[0]);
        s.append(sabreTypeLines[1]);
        s.append(sabreTypeLines[2]);
        // Each state rewrites sabretypetoggle to point at the next state, giving the cycle
        // singleSabre, doubleSabres, dualBlader and back. These lines use seta where the other
        // templates use set.
        s.append(sabreTypeLines[3]);
        s.append(sabreTypeLines[4]);
        s.append(sabreTypeLines[5]);
        s.append(sabreTypeLines[6]);

        return s.toString();
    }


    /**
     * Returns the sabre colour toggle string.
     *
     * @return Sabre colour toggle script.
     */
    public static final String sabreColourScript() {
        // Joins all nineteen sabreColourLines entries, indices 0 to 18, in array order.
        final StringBuffer s = new StringBuffer();

        // Indices 0 to 3 are comment lines that tell the player which two toggle names to bind.
        s.append(sabreColourLines[0]);
        s.append(sabreColourLines[1]);
        s.append(sabreColourLines[2]);
        s.append(sabreColourLines[3]);
        // Index 4 starts the first toggle at BLUE. Indices 5 to 10 each pass sabercolor 1 a colour
        // and point sabrecolourtoggle at the next, so repeated use cycles blue, green, purple,
        // orange, yellow, red and back to blue.
        s.append(sabreColourLines[4]);
        s.append(sabreColourLines[5]);
        s.append(sabreColourLines[6]);
        s.append(sabreColourLines[7]);
        s.append(sabreColourLines[8]);
        s.append(sabreColourLines[9]);
        s.append(sabreColourLines[10]);
        s.append(sabreColourLines[11]);
        // Indices 11 to 18 repeat the same six-colour cycle for sabercolor 2 under names ending in
        // 2, so the two toggles keep separate positions in the cycle.
        s.append(sabreColourLines[12]);
        s.append(sabreColourLines[13]);
        s.append(sabreColourLines[14]);
        s.append(sabreColourLines[15]);
        s.append(sabreColourLines[16]);
        s.append(sabreColourLines[17]);
        s.append(sabreColourLines[18]);

        return s.toString();
    }


    /**
     * Returns the run walk toggle script.
     *
     * @return Run walk toggle script.
     */
    public static final String runWalkScript() {
        // Joins all six runWalkLines entries: three comment lines, the starting value of
        // runwalktoggle, then the WALK and RUN states.
        final StringBuffer s = new StringBuffer();

        s.append(runWalkLines[0]);
        s.append(runWalkLines[1]);
        s.append(runWalkLines[2]);
        // runwalktoggle starts pointing at runwalkRUN. Running it sets cl_run 1 and repoints the
        // toggle at runwalkWALK, which sets cl_run 0 and points back, so each use flips between
        // the two states.
        s.append(runWalkLines[3]);
        s.append(runWalkLines[4]);
        s.append(runWalkLines[5]);

        // Every template element ends in "\n" rather than the line separator used in the dialogs,
        // so the returned text has the same line endings on any system.
        return s.toString();
    }

}
