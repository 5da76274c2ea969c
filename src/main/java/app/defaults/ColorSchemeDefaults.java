/*
 * Supplies two fixed AppColorScheme values, a light and a dark one, from private long constants.
 * Each constant passes one literal through I_2.d once, when the class loads, except two that come
 * from G_2.b. Both static methods build a fresh object per call with the same argument layout: an
 * inner x_2 object followed by further constants. In every slot where the dark scheme uses
 * PaletteN, the light scheme uses Palette(N+43), while Palette87 through Palette109 are passed by
 * both. The class is abstract with only static members, so it is used through its two methods.
 */
package app.defaults;

import H0.x_2;

import e1.G_2;
import e1.I_2;

public abstract class ColorSchemeDefaults {
    /**
     * Palette01 through Palette43 are read only by darkScheme. Several repeat a literal:
     * Palette02, 06, 10, 14, 18, 22 and 37 all pass 4294967295L, and Palette26, 28 and 43 all pass
     * 4294638330L. Each is still a separate constant, so editing one leaves its twins unchanged.
     */
    private static final long Palette01 = I_2.d(4278428837L);
    private static final long Palette02 = I_2.d(4294967295L);
    private static final long Palette03 = I_2.d(4291685869L);
    private static final long Palette04 = I_2.d(4278264097L);
    private static final long Palette05 = I_2.d(4281678137L);
    private static final long Palette06 = I_2.d(4294967295L);
    private static final long Palette07 = I_2.d(4292335575L);
    private static final long Palette08 = I_2.d(4278913803L);
    private static final long Palette09 = I_2.d(4286234946L);
    private static final long Palette10 = I_2.d(4294967295L);
    private static final long Palette11 = I_2.d(4294113772L);
    private static final long Palette12 = I_2.d(4279772941L);
    private static final long Palette13 = I_2.d(4294216218L);
    private static final long Palette14 = I_2.d(4294967295L);
    private static final long Palette15 = I_2.d(4294830289L);
    private static final long Palette16 = I_2.d(4281408517L);
    private static final long Palette17 = I_2.d(4280713203L);
    private static final long Palette18 = I_2.d(4294967295L);
    private static final long Palette19 = I_2.d(4292142589L);
    private static final long Palette20 = I_2.d(4278720817L);
    private static final long Palette21 = I_2.d(4293802810L);
    private static final long Palette22 = I_2.d(4294967295L);
    private static final long Palette23 = I_2.d(4294760664L);
    private static final long Palette24 = I_2.d(4281338892L);
    private static final long Palette25 = I_2.d(4286089095L);
    private static final long Palette26 = I_2.d(4294638330L);
    private static final long Palette27 = I_2.d(4279176975L);
    private static final long Palette28 = I_2.d(4294638330L);
    private static final long Palette29 = I_2.d(4279900441L);
    private static final long Palette30 = I_2.d(4293980914L);
    private static final long Palette31 = I_2.d(4284509292L);
    private static final long Palette32 = I_2.d(4281610802L);
    private static final long Palette33 = I_2.d(4294046193L);
    private static final long Palette34 = I_2.d(4288338907L);
    private static final long Palette35 = I_2.d(4291416015L);
    private static final long Palette36 = I_2.d(4278190080L);
    private static final long Palette37 = I_2.d(4294967295L);
    private static final long Palette38 = I_2.d(4294309365L);
    private static final long Palette39 = I_2.d(4293980400L);
    private static final long Palette40 = I_2.d(4293651435L);
    private static final long Palette41 = I_2.d(4293387748L);
    private static final long Palette42 = I_2.d(4292861405L);
    private static final long Palette43 = I_2.d(4294638330L);
    /**
     * Palette44 through Palette86 are read only by lightScheme. Many reuse the literal of a dark
     * constant: Palette44 matches Palette01, Palette45 matches Palette04 and Palette47 matches
     * Palette03. They are not linked, so a change to a dark constant does not carry over to the
     * light one.
     */
    private static final long Palette44 = I_2.d(4278428837L);
    private static final long Palette45 = I_2.d(4278264097L);
    private static final long Palette46 = I_2.d(4278272578L);
    private static final long Palette47 = I_2.d(4291685869L);
    private static final long Palette48 = I_2.d(4293651435L);
    private static final long Palette49 = I_2.d(4281678137L);
    private static final long Palette50 = I_2.d(4280295970L);
    private static final long Palette51 = I_2.d(4292335575L);
    private static final long Palette52 = I_2.d(4286234946L);
    private static final long Palette53 = I_2.d(4279772941L);
    private static final long Palette54 = I_2.d(4281421082L);
    private static final long Palette55 = I_2.d(4294113772L);
    private static final long Palette56 = I_2.d(4294216218L);
    private static final long Palette57 = I_2.d(4281408517L);
    private static final long Palette58 = I_2.d(4284626698L);
    private static final long Palette59 = I_2.d(4294830289L);
    private static final long Palette60 = I_2.d(4280713203L);
    private static final long Palette61 = I_2.d(4278720817L);
    private static final long Palette62 = I_2.d(4279186273L);
    private static final long Palette63 = I_2.d(4292142589L);
    private static final long Palette64 = I_2.d(4293802810L);
    private static final long Palette65 = I_2.d(4281338892L);
    private static final long Palette66 = I_2.d(4284422167L);
    private static final long Palette67 = I_2.d(4294760664L);
    private static final long Palette68 = I_2.d(4287009682L);
    private static final long Palette69 = I_2.d(4279176975L);
    private static final long Palette70 = I_2.d(4294638330L);
    private static final long Palette71 = I_2.d(4279176975L);
    private static final long Palette72 = I_2.d(4293191655L);
    private static final long Palette73 = I_2.d(4278980110L);
    private static final long Palette74 = I_2.d(4286089095L);
    private static final long Palette75 = I_2.d(4293387748L);
    private static final long Palette76 = I_2.d(4281610802L);
    private static final long Palette77 = I_2.d(4278354820L);
    private static final long Palette78 = I_2.d(4282206536L);
    private static final long Palette79 = I_2.d(4278190080L);
    private static final long Palette80 = I_2.d(4278848010L);
    private static final long Palette81 = I_2.d(4279900441L);
    private static final long Palette82 = I_2.d(4280755750L);
    private static final long Palette83 = I_2.d(4281084715L);
    private static final long Palette84 = I_2.d(4281874488L);
    private static final long Palette85 = I_2.d(4279176975L);
    private static final long Palette86 = I_2.d(4282268989L);
    /**
     * Palette87 through Palette107 sit in the same positions in both schemes' outer argument
     * lists, so changing any of them affects light and dark alike.
     */
    private static final long Palette87 = I_2.d(4291685869L);
    private static final long Palette88 = I_2.d(4288338907L);
    private static final long Palette89 = I_2.d(4278264097L);
    private static final long Palette90 = I_2.d(4278346339L);
    private static final long Palette91 = I_2.d(4292335575L);
    private static final long Palette92 = I_2.d(4289638576L);
    private static final long Palette93 = I_2.d(4278913803L);
    private static final long Palette94 = I_2.d(4280295970L);
    private static final long Palette95 = I_2.d(4294113772L);
    private static final long Palette96 = I_2.d(4291487411L);
    private static final long Palette97 = I_2.d(4279772941L);
    private static final long Palette98 = I_2.d(4283003944L);
    private static final long Palette99 = I_2.d(4294830289L);
    private static final long Palette100 = I_2.d(4294693027L);
    private static final long Palette101 = I_2.d(4281408517L);
    private static final long Palette102 = I_2.d(4287779600L);
    private static final long Palette103 = I_2.d(4292142589L);
    private static final long Palette104 = I_2.d(4289252602L);
    private static final long Palette105 = I_2.d(4278720817L);
    private static final long Palette106 = I_2.d(4279717010L);
    private static final long Palette107 = I_2.d(4278210636L);
    /**
     * Palette108 and Palette109 come from G_2.b instead of a literal. Each scheme passes
     * Palette108 twice, once on either side of Palette109, near the end of its argument list.
     */
    private static final long Palette108 = G_2.b.i();
    private static final long Palette109 = G_2.b.a();

    /**
     * Builds a new AppColorScheme on every call. The first argument is an x_2.e call over
     * Palette44 to Palette84, with a literal 0 in the twentieth and thirtieth slots and the
     * trailing 0, 537395200, 8, null. It is followed by Palette85 to Palette107, with the
     * Palette56 to Palette63 group placed among them, and the G_2 values. Arguments bind by
     * position, and the numbering does not follow argument order: Palette77 sits fifth, and
     * Palette82 to Palette84 come before Palette81 and Palette80. Match edits by slot against
     * darkScheme.
     */
    public static final AppColorScheme lightScheme() {
        return new AppColorScheme(
                x_2.e(Palette44, Palette45, Palette46, Palette47, Palette77, Palette48, Palette49, Palette50, Palette51, Palette52, Palette53, Palette54, Palette55, Palette69, Palette70, Palette71, Palette72, Palette73, Palette74, 0, Palette75, Palette76, Palette64, Palette65, Palette66, Palette67, Palette68, Palette78, Palette79, 0, Palette82, Palette83, Palette84, Palette81, Palette80,
                        0, 537395200, 8, null
                ),
                Palette85, Palette86, Palette87, Palette88, Palette89, Palette90, Palette91, Palette92, Palette93, Palette94, Palette95, Palette96, Palette97, Palette98, Palette56, Palette57, Palette58, Palette59, Palette99, Palette100, Palette101, Palette102, Palette60, Palette61, Palette62, Palette63, Palette103, Palette104, Palette105, Palette106, Palette107, Palette108, Palette109, Palette108, null
        );
    }

    /**
     * Mirrors lightScheme slot for slot, but builds the inner object with x_2.j instead of x_2.e.
     * For example, Palette34 fills the fifth inner slot where lightScheme puts Palette77, and
     * Palette13 to Palette20 stand where lightScheme has Palette56 to Palette63. The literal slots
     * and the shared tail are identical. LocalColorScheme's default lambda calls this method.
     */
    public static final AppColorScheme darkScheme() {
        return new AppColorScheme(
                x_2.j(Palette01, Palette02, Palette03, Palette04, Palette34, Palette05, Palette06, Palette07, Palette08, Palette09, Palette10, Palette11, Palette12, Palette26, Palette27, Palette28, Palette29, Palette30, Palette31, 0, Palette32, Palette33, Palette21, Palette22, Palette23, Palette24, Palette25, Palette35, Palette36, 0, Palette39, Palette40, Palette41, Palette38, Palette37,
                        0, 537395200, 8, null
                ),
                Palette42, Palette43, Palette87, Palette88, Palette89, Palette90, Palette91, Palette92, Palette93, Palette94, Palette95, Palette96, Palette97, Palette98, Palette13, Palette14, Palette15, Palette16, Palette99, Palette100, Palette101, Palette102, Palette17, Palette18, Palette19, Palette20, Palette103, Palette104, Palette105, Palette106, Palette107, Palette108, Palette109, Palette108, null
        );
    }
}
