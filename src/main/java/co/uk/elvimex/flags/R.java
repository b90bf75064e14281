package co.uk.elvimex.flags;

public final class R {
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int btn_green=0x7f020000;
        public static final int green_check=0x7f020001;
        public static final int elvimex_launcher=0x7f020002;
        public static final int red_x=0x7f020003;
        public static final int splash_screen=0x7f020004;
    }
    public static final class id {
        public static final int action_settings=0x7f090017;
        public static final int adView=0x7f09000a;
        public static final int arcadeButton=0x7f090014;
        public static final int button1=0x7f090006;
        public static final int button2=0x7f090007;
        public static final int button3=0x7f090008;
        public static final int button4=0x7f090009;
        public static final int hiScoreButton=0x7f090016;
        public static final int highScoreLabel=0x7f09000e;
        public static final int highScoresList=0x7f090000;
        public static final int image1=0x7f090005;
        public static final int imageView1=0x7f090013;
        public static final int mainMenu=0x7f09000d;
        public static final int newGame=0x7f09000c;
        public static final int saveScore=0x7f090010;
        public static final int score=0x7f090003;
        public static final int scoreLabel=0x7f09000b;
        public static final int scoredName=0x7f09000f;
        public static final int scorelabel=0x7f090002;
        public static final int startButton=0x7f090015;
        public static final int tab1=0x7f090011;
        public static final int tab2=0x7f090012;
        public static final int timedisp=0x7f090004;
        public static final int view1=0x7f090001;
    }
    public static final class layout {
        public static final int activity_arcade_high_scores=0x7f030000;
        public static final int activity_arcade_start=0x7f030001;
        public static final int activity_game_finish=0x7f030002;
        public static final int activity_game_finish_high_score=0x7f030003;
        public static final int activity_game_start=0x7f030004;
        public static final int activity_high_scores=0x7f030005;
        public static final int activity_main=0x7f030006;
        public static final int activity_timed_high_scores=0x7f030007;
    }
    public static final class menu {
        public static final int arcade_high_scores=0x7f080000;
        public static final int arcade_start=0x7f080001;
        public static final int game_finish=0x7f080002;
        public static final int game_finish_high_score=0x7f080003;
        public static final int main=0x7f080004;
        public static final int timed_high_scores=0x7f080005;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int default_score_label=0x7f060006;
        public static final int final_score_label=0x7f060008;        
        public static final int hello_world=0x7f06000d;
        public static final int hiscore_button=0x7f060004;
        public static final int logo_desc=0x7f06000b;
        public static final int mainMenu_label=0x7f06000a;
        public static final int newGame_label=0x7f060009;
        public static final int score_desc_label=0x7f060007;
        public static final int score_label=0x7f060005;
        public static final int start_arcade_button=0x7f060003;
        public static final int start_button=0x7f060002;
        public static final int title_activity_arcade_start=0x7f06000e;
        public static final int title_activity_game_finish_high_score=0x7f06000c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int ButtonBar=0x7f070003;
        public static final int ButtonBarButton=0x7f070004;
        public static final int ButtonText=0x7f070005;
        public static final int FullscreenActionBarStyle=0x7f070006;
        public static final int FullscreenTheme=0x7f070002;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme={
            0x7f010000, 0x7f010001
        };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle=1;
        public static final int ButtonBarContainerTheme_buttonBarStyle=0;
    }
}
