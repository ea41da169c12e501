/*
 * Twelve sign constants; StarUtils.initData builds one entry per constant, in declaration order.
 */
package com.welvorio.astropro.util;

public enum StarType {
	BAI_YANG, JIN_NIU, SHANG_ZI, JU_XIE, SHI_ZI, CHU_NV, TIAN_CHEN, TIAN_XIE, SHE_SHOU, MO_JIE, SHUI_PING, SHUANG_YU
}
