package com.game.ballsandwalls;

/* Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class attr {
		public static final int metaButtonBarButtonStyle = 0x7f010001;
		public static final int metaButtonBarStyle = 0x7f010000;
	}
	public static final class color {
		public static final int black_overlay = 0x7f030000;
	}
	public static final class drawable {
		public static final int ic_launcher = 0x7f020000;
	}
	public static final class string {
		public static final int app_name = 0x7f040000;
		public static final int game_stopped = 0x7f040008;
		public static final int level = 0x7f040003;
		public static final int level_point = 0x7f040006;
		public static final int next_level = 0x7f040007;
		public static final int point = 0x7f040002;
		public static final int rendered_area = 0x7f040004;
		public static final int title_activity_game = 0x7f040001;
		public static final int you_lose = 0x7f040005;
	}
	public static final class style {
		/** 
        Base application theme, dependent on API level. This theme is replaced
        by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
    
		<p>Theme customizations available in newer API levels can go in
		res/values-vXX/styles.xml, while customizations related to
		backward-compatibility can go here.
	
		<p>Base application theme for API 11+. This theme completely replaces
        AppBaseTheme from res/values/styles.xml on API 11+ devices.
    API 11 theme customizations can go here.

		<p>Base application theme for API 14+. This theme completely replaces
        AppBaseTheme from BOTH res/values/styles.xml and
        res/values-v11/styles.xml on API 14+ devices.
    API 14 theme customizations can go here.
         */
        public static final int AppBaseTheme = 0x7f050001;
        /** Application theme.
    All customizations that are NOT specific to a particular API-level can go here.
         */
        public static final int AppTheme = 0x7f050002;
		public static final int ButtonBar = 0x7f050004;
		public static final int ButtonBarButton = 0x7f050005;
        public static final int FullscreenActionBarStyle = 0x7f050006;
        /** Full screen theme. */
        public static final int FullscreenTheme = 0x7f050003;
        public static final int Theme_NoBackground = 0x7f050000;
	}
	public static final class styleable {
		public static final int[] ButtonBarContainerTheme = {
			0x7f010000, 0x7f010001
		};
		public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
		/**
		 * The name of an attribute in the theme that specifies the style to use
		 * for buttons in button bars in a theme.
		 * 
		 * <p>
		 * This must be specified in the API level 11 version of the theme, or
		 * any theme inheriting from it.
		 * </p>
		 * 
		 * 
		 * <p>
		 * Must be a reference to another resource, in the form "<code>@[+][package:]type/name</code>
		 * " or a theme attribute in the form "
		 * <code>?[package:][type/]name</code>"
		 * </p>
		 * 
		 */
		public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
	}
}
