package com.brivatia.ec_elravik;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int btn_close=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int ui_ad=0x7f020002;
    }
    public static final class id {
        public static final int image_ad=0x7f050000;
        public static final int image_close=0x7f050001;
        public static final int password=0x7f050004;
        public static final int tips=0x7f050006;
        public static final int txt_password=0x7f050005;
        public static final int txt_username=0x7f050003;
        public static final int username=0x7f050002;
    }
    public static final class layout {
        public static final int plugin_ads=0x7f030000;
        public static final int plugin_login=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040015;
        // 登录界面
        public static final int plugin_login_title=0x7f040000;
        public static final int plugin_login_account=0x7f040001;
        public static final int plugin_login_password=0x7f040002;

        public static final int plugin_login=0x7f040003;
        public static final int plugin_cancel=0x7f040004;
        // 支付
        public static final int plugin_pay_content=0x7f040005;
        public static final int plugin_pay=0x7f040006;
        // 排行榜
        public static final int plugin_rank=0x7f040007;
        // 成就
        public static final int plugin_achievement=0x7f040008;
        // 个人中心
        public static final int plugin_center=0x7f040009;
        // 显示/隐藏
        public static final int plugin_showTool=0x7f04000A;
        public static final int plugin_hideTool=0x7f04000B;
        // 实名制注册
        public static final int plugin_realNameRegister=0x7f04000C;
        // 防沉迷
        public static final int plugin_antiAddictionQuery=0x7f04000D;
        // 退出
        public static final int plugin_exit=0x7f04000E;
        // 暂停
        public static final int plugin_pause=0x7f04000F;
        // 确定
        public static final int plugin_sure=0x7f040010;
        // 切换帐号
        public static final int plugin_accountSwitch=0x7f040011;
        // 注销
        public static final int plugin_logout=0x7f040012;
        // 提交游戏角色信息
        public static final int plugin_submitLoginGameRole=0x7f040013;
        // 提示
        public static final int plugin_tips=0x7f040014;
    }
}
