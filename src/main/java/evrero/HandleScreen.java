package evrero;

import app.collections.a_2;
import app.collections.b_2;

public enum HandleScreen {

    DASHBOARD,
    PLAYER;

    /**
     * Built once from values(), so it keeps declaration order: DASHBOARD, then PLAYER.
     */
    private static final a_2 entries = b_2.a(values());

}
