package com.weltania.android.bean;

/**
 * 游戏状态，渠道只转交不读取
 */
public class WeltaNiaState {
}
