package app.bid.detail;

import android.app.Activity;

import app.util.XmlUtils;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * One service (Servc) bid notice of BidPublicInfoService02, asked by notice number. The short
 * field names follow the order of the fields in the reply.
 */
public class NorteDor3 {
    public String a = ""; // 입찰공고번호
    public String b = ""; // 입찰공고차수
    public String c_4 = ""; // 재공고여부
    public String d = ""; // 등록유형명
    public String e = ""; // 공고종류명
    public String f = ""; // 국제입찰여부
    public String g = ""; // 입찰공고일시
    public String h = ""; // 참조번호
    public String i = ""; // 입찰공고명
    public String j = ""; // 공고기관코드
    public String k = ""; // 공고기관명
    public String l = ""; // 수요기관코드
    public String m = ""; // 수요기관명
    public String n = ""; // 입찰방식명
    public String o = ""; // 계약체결방법명
    public String p = ""; // 공고기관담당자명
    public String q = ""; // 공고기관담당자전화번호
    public String r = ""; // 공고기관담당자이메일주소
    public String s = ""; // 집행관명
    public String t = ""; // 입찰참가자격등록마감일시
    public String u = ""; // 공동수급협정서접수방식
    public String v = ""; // 공동수급협정마감일시
    public String w = ""; // 공동수급업체지역제한여부
    public String x = ""; // 입찰개시일시
    public String y = ""; // 입찰마감일시
    public String z = ""; // 개찰일시
    public String A = ""; // 재입찰허용여부
    public String B = ""; // PQ신청서접수방법명
    public String C = ""; // PQ신청서접수일시
    public String D = ""; // TP심사신청방법명
    public String E = ""; // TP심사신청마감일시
    public String F = ""; // 공동도급의무지역명1
    public String G = ""; // 공동도급의무지역명2
    public String H = ""; // 공동도급의무지역명3
    public String I = ""; // 지역의무공동도급비율(%)
    public String J = ""; // 내역입찰여부
    public String K = ""; // 입찰참가제한여부
    public String L = ""; // 예정가격결정방법명
    public String M = ""; // 총예가건수
    public String N = ""; // 추첨예가건수
    public String O = ""; // 배정예산금액(원)
    public String P = ""; // 추정가격(원)
    public String Q = ""; // 개찰장소
    public String R = ""; // 설명회실시일시
    public String S = ""; // 설명회실시장소
    public String T = ""; // 입찰참가수수료납부여부
    public String U = ""; // 입찰참가수수료(원)
    public String V = ""; // 입찰보증금납부여부
    public String W = ""; // 채권자명
    public String X = ""; // 조달청일반용역여부
    public String Y = ""; // 용역구분명
    public String Z = ""; // 물품분류제한여부
    public String a0 = ""; // 제조여부
    public String b0 = ""; // 구매대상물품목록
    public String c0 = ""; // 통합공고번호
    public String d0 = ""; // 공동수급방식코드
    public String e0 = ""; // 공동수급구성방식명
    public String f0 = ""; // 지사투찰허용여부
    public String g0 = ""; // 지명경쟁여부
    public String h0 = ""; // 실적경쟁여부
    public String i0 = ""; // PQ심사여부
    public String j0 = ""; // TP심사여부
    public String k0 = ""; // 공고설명여부
    public String l0 = ""; // 예비가격재작성방법명
    public String m0 = ""; // 실적신청서접수방법명
    public String n0 = ""; // 실적신청서접수일시
    public String o0 = ""; // 발주계획통합번호
    public String p0 = ""; // 낙찰하한율
    public String q0 = ""; // 등록일시
    public String r0 = ""; // 사전규격등록번호
    public String s0 = ""; // 정보화사업여부
    public String t0 = ""; // 낙찰방법코드
    public String u0 = ""; // 낙찰방법명
    public String v0 = ""; // 변경일시
    public String w0 = ""; // 연계기관명
    public String x0 = ""; // 수요기관담당자이메일주소
    public String y0 = ""; // 업종제한여부
    public String z0 = ""; // 방사청관리지역제한여부
    public String A0 = ""; // 방사청관리게재장소명
    public String B0 = ""; // 방사청관리계약종류명
    public String C0 = ""; // 방사청관리공사개요내용
    public String D0 = ""; // 방사청관리공사기간내용
    public String E0 = ""; // 방사청관리국채납기시작일자
    public String F0 = ""; // 방사청관리국채납기종료일자
    public String G0 = ""; // 방사청관리공사규모내용
    public String H0 = ""; // 방사청관리예비가격기초공개여부
    public String I0 = ""; // 방사청관리예비가격기초적용여부
    public String J0 = ""; // 방사청관리기초금액(원)
    public String K0 = ""; // 방사청관리단가제도유형명
    public String L0 = ""; // 방사청관리등록심사면제여부
    public String M0 = ""; // 방사청관리복수업체연구대상여부
    public String N0 = ""; // 방사청관리본조납기시작일자
    public String O0 = ""; // 방사청관리본조납기종료일자
    public String P0 = ""; // 방사청관리사전심사대상여부
    public String Q0 = ""; // 방사청관리사전심사마감일시
    public String R0 = ""; // 방사청관리사정상한율(%)
    public String S0 = ""; // 방사청관리사정하한율(%)
    public String T0 = ""; // 방사청관리표준산업분류코드목록
    public String U0 = ""; // 방사청관리생산능력제출마감일시
    public String V0 = ""; // 방사청관리공사위치명
    public String W0 = ""; // 방사청관리진행상태명
    public String X0 = ""; // 방사청관리집행유형명
    public String Y0 = ""; // 방사청관리집행유형코드
    public String Z0 = ""; // 방사청관리품목명
    public String a1 = ""; // 방사청관리품목코드
    public String b1 = ""; // 방사청관리항목번호
    public String c1 = ""; // 방사청관리협상형태명
    public String d1 = ""; // 방사청관리협상계획일자
    public String e1 = ""; // 방사청관리요구년도
    public String f1 = ""; // 방사청관리판단번호
    public String g1 = ""; // 방사청관리공사번호
    public String h1 = ""; // 변경공고사유
    public String i1 = ""; // 재입찰개찰일시

    public NorteDor3() {}

    public NorteDor3(String op, ArrayList<NorteDor3> list, String bidNtceNo, Activity act)
            throws IOException, ParserConfigurationException, SAXException {
        String[][] records = XmlUtils.fetchRecords("http://apis.data.go.kr/1230000/BidPublicInfoService02/" + op
                + "?inqryDiv=2&numOfRows=10&pageNo=1&bidNtceNo=", bidNtceNo, 113, act);
        if (records == null) return;
        for (String[] arr : records) {
            NorteDor3 item = new NorteDor3();
            item.a = arr[0];
            item.b = arr[1];
            item.c_4 = arr[2];
            item.d = arr[3];
            item.e = arr[4];
            item.f = arr[5];
            item.g = arr[6];
            item.h = arr[7];
            item.i = arr[8];
            item.j = arr[9];
            item.k = arr[10];
            item.l = arr[11];
            item.m = arr[12];
            item.n = arr[13];
            item.o = arr[14];
            item.p = arr[15];
            item.q = arr[16];
            item.r = arr[17];
            item.s = arr[18];
            item.t = arr[19];
            item.u = arr[20];
            item.v = arr[21];
            item.w = arr[22];
            item.x = arr[23];
            item.y = arr[24];
            item.z = arr[25];
            item.A = arr[26];
            item.B = arr[27];
            item.C = arr[28];
            item.D = arr[29];
            item.E = arr[30];
            item.F = arr[31];
            item.G = arr[32];
            item.H = arr[33];
            item.I = arr[34];
            item.J = arr[35];
            item.K = arr[36];
            item.L = arr[37];
            item.M = arr[38];
            item.N = arr[39];
            item.O = arr[40];
            item.P = arr[41];
            item.Q = arr[42];
            item.R = arr[43];
            item.S = arr[44];
            item.T = arr[45];
            item.U = arr[46];
            item.V = arr[47];
            item.W = arr[48];
            item.X = arr[49];
            item.Y = arr[50];
            item.Z = arr[51];
            item.a0 = arr[52];
            item.b0 = arr[53];
            item.c0 = arr[54];
            item.d0 = arr[55];
            item.e0 = arr[56];
            item.f0 = arr[57];
            item.g0 = arr[58];
            item.h0 = arr[59];
            item.i0 = arr[60];
            item.j0 = arr[61];
            item.k0 = arr[62];
            item.l0 = arr[63];
            item.m0 = arr[64];
            item.n0 = arr[65];
            item.o0 = arr[66];
            item.p0 = arr[67];
            item.q0 = arr[68];
            item.r0 = arr[69];
            item.s0 = arr[70];
            item.t0 = arr[71];
            item.u0 = arr[72];
            item.v0 = arr[73];
            item.w0 = arr[74];
            item.x0 = arr[75];
            item.y0 = arr[76];
            item.z0 = arr[77];
            item.A0 = arr[78];
            item.B0 = arr[79];
            item.C0 = arr[80];
            item.D0 = arr[81];
            item.E0 = arr[82];
            item.F0 = arr[83];
            item.G0 = arr[84];
            item.H0 = arr[85];
            item.I0 = arr[86];
            item.J0 = arr[87];
            item.K0 = arr[88];
            item.L0 = arr[89];
            item.M0 = arr[90];
            item.N0 = arr[91];
            item.O0 = arr[92];
            item.P0 = arr[93];
            item.Q0 = arr[94];
            item.R0 = arr[95];
            item.S0 = arr[96];
            item.T0 = arr[97];
            item.U0 = arr[98];
            item.V0 = arr[99];
            item.W0 = arr[100];
            item.X0 = arr[101];
            item.Y0 = arr[102];
            item.Z0 = arr[103];
            item.a1 = arr[104];
            item.b1 = arr[105];
            item.c1 = arr[106];
            item.d1 = arr[107];
            item.e1 = arr[108];
            item.f1 = arr[109];
            item.g1 = arr[110];
            item.h1 = arr[111];
            item.i1 = arr[112];
            list.add(item);
        }
    }
}
