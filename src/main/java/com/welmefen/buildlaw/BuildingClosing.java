/*
 * Closed-register variant of BuildingStat: the constructor only swaps the layout, the service
 * operation and the label and position tables (thirteen entries each, which must stay equal in
 * length). This takes effect because setContentView(layout) runs after construction, and
 * BuildingStat's search does the rest.
 */
package com.welmefen.buildlaw;

/**
 * 폐쇄말소대장: the closed and erased building registers of one lot. BuildingStat's screen and
 * search, with this register's operation and fields.
 */
public class BuildingClosing extends BuildingStat {

	public BuildingClosing() {
		layout = R.layout.buildingclosing_view;
		operation = "getBrClosedRgstInfo";
		labels = new String[] {"순번 : ", "대지위치 : ", "건물명 : ", "대장종류 : ", "폐쇄말소구분 : ", "폐쇄말소일 : ",
				"폐쇄말소사유 : ", "주용도 : ", "구조 : ", "연면적(㎡) : ", "사용승인일 : ", "관리건축물대장PK : ", "생성일자 : "};
		positions = new int[] {13, 11, 1, 12, 5, 4, 6, 9, 15, 16, 17, 10, 7};
	}
}
