package com.obtaro.mathtetrislite;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f050000;
        public static final int ga_reportUncaughtExceptions=0x7f050001;
    }
    public static final class drawable {
        public static final int abt=0x7f020000;
        public static final int bannerrr=0x7f020001;
        public static final int brush=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int logo=0x7f020004;
        public static final int logo1=0x7f020005;
        public static final int logo_2=0x7f020006;
        public static final int more_divmob_game_banner=0x7f020007;
    }
    public static final class id {
        public static final int ads=0x7f070001;
        public static final int btndivmob=0x7f070002;
        public static final int game_id=0x7f070003;
        public static final int top_LinearLayout=0x7f070000;
    }
    public static final class layout {
        public static final int game_screen=0x7f030000;
    }
    public static final class string {
        public static final int AdmobInterstitialAds_id=0x7f040008;
        public static final int about=0x7f040003;
        public static final int amazonads_id=0x7f040007;
        public static final int app_name=0x7f040002;
        public static final int com_obtaro_mathtetrislite=0x7f040001;
        public static final int ga_trackingId=0x7f040000;
        public static final int no=0x7f040006;
        public static final int really_exit=0x7f040004;
        public static final int yes=0x7f040005;
    }
    public static final class array {
        public static final int splash=0x7f060000;
    }
}
