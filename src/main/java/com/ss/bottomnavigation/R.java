package com.ss.bottomnavigation;

public final class R {
  private R() {}

  public static final class attr {
    public static final int mode = 0x7f03029a;
    public static final int tab_icon = 0x7f030386;
    public static final int tab_text = 0x7f030387;
    public static final int tab_text_color = 0x7f030388;
    public static final int unselected_tab_icon = 0x7f0303fb;
    public static final int unselected_tab_text_color = 0x7f0303fc;
    private attr() {}
  }

  public static final class color {
    public static final int default_text_color = 0x7f05003c;
    private color() {}
  }

  public static final class dimen {
    public static final int bottom_navigation_min_width = 0x7f060053;
    public static final int tab_item_icon_size = 0x7f060197;
    public static final int tab_item_text_size = 0x7f060198;
    private dimen() {}
  }

  public static final class drawable {
    public static final int tab_forground = 0x7f0700cf;
    private drawable() {}
  }

  public static final class id {
    public static final int phone = 0x7f0901a7;
    public static final int tablet = 0x7f090219;
    private id() {}
  }

  public static final class string {
    public static final int app_name = 0x7f100025;
    private string() {}
  }

  public static final class styleable {
    public static final int[] BottomNavigation = {
      0x7f03029a
    };
    public static final int BottomNavigation_mode = 0;
    public static final int[] TabItem = {
      0x01010002, 0x010100f2, 0x0101014f, 0x7f030386,
      0x7f030387, 0x7f030388, 0x7f0303fb, 0x7f0303fc
    };
    public static final int TabItem_android_icon = 0;
    public static final int TabItem_android_layout = 1;
    public static final int TabItem_android_text = 2;
    public static final int TabItem_tab_icon = 3;
    public static final int TabItem_tab_text = 4;
    public static final int TabItem_tab_text_color = 5;
    public static final int TabItem_unselected_tab_icon = 6;
    public static final int TabItem_unselected_tab_text_color = 7;
    private styleable() {}
  }
}
