package com.zenromex.physics.app;

public final class R {
    public static final class anim {
        public static final int zoom_enter=0x7f040000;
        public static final int zoom_exit=0x7f040001;
    }
    public static final class array {
        public static final int adobe_products=0x7f050000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f060005;
        public static final int blue=0x7f060007;
        public static final int button_text=0x7f060001;
        public static final int green=0x7f060004;
        public static final int orange=0x7f060003;
        public static final int question_color=0x7f060000;
        public static final int red=0x7f060006;
        public static final int white=0x7f060002;
    }
    public static final class dimen {
        /**  app padding 
         */
        public static final int padding_large=0x7f070002;
        public static final int padding_medium=0x7f070001;
        public static final int padding_small=0x7f070000;
    }
    public static final class drawable {
        public static final int alert=0x7f020000;
        public static final int alertstyle=0x7f020001;
        public static final int bg1=0x7f020002;
        public static final int bg_gradiant=0x7f020003;
        public static final int bullet=0x7f020004;
        public static final int button_style=0x7f020005;
        public static final int close=0x7f020006;
        public static final int facebook=0x7f020007;
        public static final int home=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int img=0x7f02000a;
        public static final int info=0x7f02000b;
        public static final int list_design=0x7f02000c;
        public static final int list_focused=0x7f02000d;
        public static final int list_pressed=0x7f02000e;
        public static final int list_selector=0x7f02000f;
        public static final int menu=0x7f020010;
        public static final int patch=0x7f020011;
        public static final int patch_disable=0x7f020012;
        public static final int patch_normal=0x7f020013;
        public static final int patch_pressed=0x7f020014;
        public static final int play=0x7f020015;
        public static final int pot=0x7f020016;
        public static final int share=0x7f020017;
        public static final int splash2=0x7f020018;
        public static final int titlebar=0x7f020019;
        public static final int twitter=0x7f02001a;
        public static final int whitebackground=0x7f02001b;
    }
    public static final class id {
        public static final int Button01=0x7f0a0002;
        public static final int LinearLayout1=0x7f0a0010;
        public static final int Link=0x7f0a0008;
        public static final int TextView01=0x7f0a0001;
        public static final int ad=0x7f0a0026;
        public static final int bill_order_lyt=0x7f0a0018;
        public static final int btn_home=0x7f0a0020;
        public static final int btn_ok=0x7f0a0013;
        public static final int cancel=0x7f0a000f;
        public static final int develop=0x7f0a0005;
        public static final int facebook=0x7f0a001b;
        public static final int imageView1=0x7f0a001e;
        public static final int imgview=0x7f0a0028;
        public static final int include1=0x7f0a0009;
        public static final int include2=0x7f0a000a;
        public static final int info=0x7f0a001a;
        public static final int linear_btn=0x7f0a002b;
        public static final int listView1=0x7f0a000c;
        public static final int list_main=0x7f0a0027;
        public static final int main=0x7f0a000b;
        public static final int menu=0x7f0a0022;
        public static final int menu_lyt=0x7f0a0019;
        public static final int message=0x7f0a000d;
        public static final int my=0x7f0a0014;
        public static final int mylinear=0x7f0a0017;
        public static final int pager=0x7f0a0023;
        public static final int pager_title_strip=0x7f0a0024;
        public static final int quit=0x7f0a000e;
        public static final int restart=0x7f0a002c;
        public static final int restart2=0x7f0a002d;
        public static final int restart3=0x7f0a002e;
        public static final int scrollView1=0x7f0a0016;
        public static final int share=0x7f0a001d;
        public static final int text=0x7f0a001f;
        public static final int textView0=0x7f0a0015;
        public static final int textView1=0x7f0a0004;
        public static final int textView2=0x7f0a0012;
        public static final int textView3=0x7f0a0011;
        public static final int text_message=0x7f0a002a;
        public static final int text_title=0x7f0a0029;
        public static final int title_layout=0x7f0a0003;
        public static final int twitter=0x7f0a001c;
        public static final int txtHeader=0x7f0a0021;
        public static final int updates=0x7f0a0000;
        public static final int v=0x7f0a0007;
        public static final int webV=0x7f0a0025;
        public static final int zayan=0x7f0a0006;
    }
    public static final class layout {
        public static final int about_layout=0x7f030000;
        public static final int aboutus=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int alert=0x7f030003;
        public static final int alert_layout=0x7f030004;
        public static final int damnss=0x7f030005;
        public static final int examsection=0x7f030006;
        public static final int info=0x7f030007;
        public static final int list=0x7f030008;
        public static final int listview_header_row=0x7f030009;
        public static final int main_act=0x7f03000a;
        public static final int mainpageactivity_layout=0x7f03000b;
        public static final int quesdialog=0x7f03000c;
        public static final int rateit=0x7f03000d;
        public static final int section1=0x7f03000e;
    }
    /**  Define string value 
 */
    public static final class string {
        public static final int Content=0x7f080004;
        public static final int Subject=0x7f080003;
        public static final int app_name=0x7f080000;
        public static final int head=0x7f080005;
        public static final int main_directory=0x7f080009;
        public static final int menu_settings=0x7f080001;
        public static final int title_activity_main=0x7f080002;
        public static final int title_section1=0x7f080008;
        public static final int title_section2=0x7f080007;
        public static final int title_section3=0x7f080006;
    }
    /**  Holds style values 
 */
    public static final class style {
        public static final int AppTheme=0x7f090000;
        public static final int head_style=0x7f090001;
        public static final int Theme_Dialog_Alert=0x7f090002;
        public static final int Theme_Dialog_PlayAlert=0x7f090003;
        public static final int text_style=0x7f090004;
        public static final int img_style=0x7f090005;
        public static final int button_style=0x7f090006;
        public static final int Theme_Splash=0x7f090007;
    }
}
