/*
 * Fetches bid notices for one notice number from the PrvtBidNtceService operation named by
 * operation and turns every returned item into a PrivateGoodsNotice with fifty text fields. The
 * four-argument constructor does the work: it blanks its own fields, builds the request with
 * inqryDiv 4, ten rows and the encoded number, reads the response as UTF-8, hands it to
 * TextUtil.parseNodes with the tag "items", and appends one record per item child to results. Each
 * record is created through the int constructor and filled from a 71-slot array by child position.
 * Network failures toast and return with nothing added.
 */
package app.nortedor;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.util.TextUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PrivateGoodsNotice {

    /**
     * Every field maps to a child position of an item: positions 0 to 32 go in declaration order
     * from bidNoticeNo to reverseAuctionNote.
     */
    public String bidNoticeNo;
    public String bidNoticeRound;
    public String bidNoticeCategory;
    public String postedAt;
    public String referenceNo;
    public String noticeName;
    public String noticeType;
    public String noticeOrg;
    public String bidMethod;
    public String contractMethod;
    public String awardMethod;
    public String rebidType;
    public String bidQualification;
    public String managerName;
    public String managerPhone;
    public String managerEmail;
    public String bidStartAt;
    public String bidEndAt;
    public String openingAt;
    public String openingPlace;
    public String bondDeadline;
    public String siteBriefingAt;
    public String siteBriefingPlace;
    public String vatIncluded;
    public String baseAmountUsed;
    public String baseAmountPublic;
    public String baseAmount;
    public String allocatedBudget;
    public String baseAmountNote;
    public String regionLimitType;
    public String reverseAuctionOpenAt;
    public String reverseAuctionStartPrice;
    public String reverseAuctionNote;
    /**
     * reverseAuctionMinRate takes position 34, one past the unused 33, and the fields through
     * detailList follow up to 39.
     */
    public String reverseAuctionMinRate;
    public String reverseAuctionBidLimit;
    public String reverseAuctionAutoExtend;
    public String reverseAuctionPrevDeadline;
    public String reverseAuctionExtDeadline;
    public String detailList;
    /**
     * The apt fields take positions 60 to 69 in declaration order, and registeredAt takes 70, the
     * last slot of the 71 read.
     */
    public String aptComplexName;
    public String aptRepAddress;
    public String aptOfficePhone;
    public String aptHomepageUrl;
    public String aptFloorArea;
    public String aptManagedArea;
    public String aptHouseholds;
    public String aptBuildings;
    public String aptHeatingType;
    public String aptFacilities;
    public String registeredAt;

    /**
     * Sets every field to "", so a notice built this way never holds null, unlike one from the int
     * constructor.
     */
    public PrivateGoodsNotice() {
        bidNoticeNo = "";
        bidNoticeRound = "";
        bidNoticeCategory = "";
        postedAt = "";
        referenceNo = "";
        noticeName = "";
        noticeType = "";
        noticeOrg = "";
        bidMethod = "";
        contractMethod = "";
        awardMethod = "";
        rebidType = "";
        bidQualification = "";
        managerName = "";
        managerPhone = "";
        managerEmail = "";
        bidStartAt = "";
        bidEndAt = "";
        openingAt = "";
        openingPlace = "";
        bondDeadline = "";
        siteBriefingAt = "";
        siteBriefingPlace = "";
        vatIncluded = "";
        baseAmountUsed = "";
        baseAmountPublic = "";
        baseAmount = "";
        allocatedBudget = "";
        baseAmountNote = "";
        regionLimitType = "";
        reverseAuctionOpenAt = "";
        reverseAuctionStartPrice = "";
        reverseAuctionNote = "";
        reverseAuctionMinRate = "";
        reverseAuctionBidLimit = "";
        reverseAuctionAutoExtend = "";
        reverseAuctionPrevDeadline = "";
        reverseAuctionExtDeadline = "";
        detailList = "";
        aptComplexName = "";
        aptRepAddress = "";
        aptOfficePhone = "";
        aptHomepageUrl = "";
        aptFloorArea = "";
        aptManagedArea = "";
        aptHouseholds = "";
        aptBuildings = "";
        aptHeatingType = "";
        aptFacilities = "";
        registeredAt = "";
    }

    /**
     * operation is appended to the service path and noticeNo is sent as bidNtceNo; results
     * receives the parsed records, and activity is used only for failure toasts.
     */
    public PrivateGoodsNotice(String operation, ArrayList<PrivateGoodsNotice> results, String noticeNo, Activity activity) throws IOException, ParserConfigurationException, SAXException {
        // This instance is never added to results; blanking its fields keeps it from holding null
        // whether the constructor returns early or not.
        bidNoticeNo = "";
        bidNoticeRound = "";
        bidNoticeCategory = "";
        postedAt = "";
        referenceNo = "";
        noticeName = "";
        noticeType = "";
        noticeOrg = "";
        bidMethod = "";
        contractMethod = "";
        awardMethod = "";
        rebidType = "";
        bidQualification = "";
        managerName = "";
        managerPhone = "";
        managerEmail = "";
        bidStartAt = "";
        bidEndAt = "";
        openingAt = "";
        openingPlace = "";
        bondDeadline = "";
        siteBriefingAt = "";
        siteBriefingPlace = "";
        vatIncluded = "";
        baseAmountUsed = "";
        baseAmountPublic = "";
        baseAmount = "";
        allocatedBudget = "";
        baseAmountNote = "";
        regionLimitType = "";
        reverseAuctionOpenAt = "";
        reverseAuctionStartPrice = "";
        reverseAuctionNote = "";
        reverseAuctionMinRate = "";
        reverseAuctionBidLimit = "";
        reverseAuctionAutoExtend = "";
        reverseAuctionPrevDeadline = "";
        reverseAuctionExtDeadline = "";
        detailList = "";
        aptComplexName = "";
        aptRepAddress = "";
        aptOfficePhone = "";
        aptHomepageUrl = "";
        aptFloorArea = "";
        aptManagedArea = "";
        aptHouseholds = "";
        aptBuildings = "";
        aptHeatingType = "";
        aptFacilities = "";
        registeredAt = "";
        // Encoded before the try, so an encoding failure for the notice number is thrown to the
        // caller rather than shown as a toast.
        String encodedNoticeNo = URLEncoder.encode(noticeNo, "UTF-8");
        String requestUrl;
        try {
            // Parameter order is inqryDiv, numOfRows, bidNtceNo and then serviceKey, which must
            // stay last so the log below can cut at "&serviceKey=".
            requestUrl = "http://apis.data.go.kr/1230000/PrvtBidNtceService/" + operation + "?" +
                    "inqryDiv=" +
                    URLEncoder.encode("4", "UTF-8") +
                    "&" +
                    "numOfRows=" +
                    URLEncoder.encode("10", "UTF-8") +
                    "&" +
                    "bidNtceNo=" +
                    encodedNoticeNo +
                    "&" +
                    "serviceKey=" +
                    URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }
        // The cut point is always present in the URL built above, so indexOf never gives -1 and
        // the logged text holds every parameter except the key.
        Log.e("sUrl", requestUrl.substring(0, requestUrl.indexOf("&serviceKey=")));
        String response;
        try {
            // The request blocks until the whole body is read; the try-with-resources closes the
            // reader and the stream it wraps.
            InputStream inputStream = new URL(requestUrl).openConnection().getInputStream();
            String text = "";
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Each line is added back with the "\n" that readLine removes, so the parser
                    // sees the body as it was sent.
                    text = text + line + "\n";
                }
            }
            response = new String(text.toString().getBytes("UTF-8"), "UTF-8");
        } catch (MalformedURLException e) {
            // A malformed URL ends the lookup with a toast and no results; unlike the IOException
            // branch below, no stack trace is printed.
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e2) {
            e2.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }
        // TextUtil.parseNodes receives a new DOM builder, the response text, the request URL and
        // the tag to find; its result is walked as the list of items elements, and a
        // ParserConfigurationException from newDocumentBuilder reaches the caller.
        NodeList items = TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(), new InputSource(new StringReader(response)), requestUrl, "items");
        // One array serves every item; each slot is reset to "" before it is read, so an item with
        // fewer than 71 children never keeps values from the previous item.
        String[] values = new String[71];
        for (int i = 0; i < items.getLength(); i++) {
            NodeList childNodes = items.item(i).getChildNodes();
            // Every child node of an items element, text nodes included, produces one record; a
            // text child has no children of its own and yields a record of empty fields, so the
            // response is expected to have no whitespace between items.
            for (int j = 0; j < childNodes.getLength(); j++) {
                NodeList fieldNodes = childNodes.item(j).getChildNodes();
                // For example, an item with 35 children fills slots 0 to 34 from the service while
                // slots 35 to 70 stay "", so detailList, the apt fields and registeredAt come out
                // empty.
                for (int k = 0; k < 71; k++) {
                    values[k] = "";
                    Node item = fieldNodes.item(k);
                    if (item != null) {
                        values[k] = item.getTextContent();
                    }
                }
                // The int constructor leaves every field null; the assignments that follow give
                // each field a non-null value before the record is added.
                PrivateGoodsNotice notice = new PrivateGoodsNotice(0);
                notice.bidNoticeNo = "";
                notice.bidNoticeRound = "";
                notice.bidNoticeCategory = "";
                notice.postedAt = "";
                notice.referenceNo = "";
                notice.noticeName = "";
                notice.noticeType = "";
                notice.noticeOrg = "";
                notice.bidMethod = "";
                notice.contractMethod = "";
                notice.awardMethod = "";
                notice.rebidType = "";
                notice.bidQualification = "";
                notice.managerName = "";
                notice.managerPhone = "";
                notice.managerEmail = "";
                notice.bidStartAt = "";
                notice.bidEndAt = "";
                notice.openingAt = "";
                notice.openingPlace = "";
                notice.bondDeadline = "";
                notice.siteBriefingAt = "";
                notice.siteBriefingPlace = "";
                notice.vatIncluded = "";
                notice.baseAmountUsed = "";
                notice.baseAmountPublic = "";
                notice.baseAmount = "";
                notice.allocatedBudget = "";
                notice.baseAmountNote = "";
                notice.regionLimitType = "";
                notice.reverseAuctionOpenAt = "";
                notice.reverseAuctionStartPrice = "";
                notice.reverseAuctionNote = "";
                notice.reverseAuctionMinRate = "";
                notice.reverseAuctionBidLimit = "";
                notice.reverseAuctionAutoExtend = "";
                notice.reverseAuctionPrevDeadline = "";
                notice.reverseAuctionExtDeadline = "";
                notice.detailList = "";
                notice.aptComplexName = "";
                notice.aptRepAddress = "";
                notice.aptOfficePhone = "";
                notice.aptHomepageUrl = "";
                notice.aptFloorArea = "";
                notice.aptManagedArea = "";
                notice.aptHouseholds = "";
                notice.aptBuildings = "";
                notice.aptHeatingType = "";
                notice.aptFacilities = "";
                notice.registeredAt = "";
                // Indexes here follow child position in the item, so a change in the service's
                // element order means changing these numbers together with the position notes on
                // the fields.
                notice.bidNoticeNo = values[0];
                notice.bidNoticeRound = values[1];
                notice.bidNoticeCategory = values[2];
                notice.postedAt = values[3];
                notice.referenceNo = values[4];
                notice.noticeName = values[5];
                notice.noticeType = values[6];
                notice.noticeOrg = values[7];
                notice.bidMethod = values[8];
                notice.contractMethod = values[9];
                notice.awardMethod = values[10];
                notice.rebidType = values[11];
                notice.bidQualification = values[12];
                notice.managerName = values[13];
                notice.managerPhone = values[14];
                notice.managerEmail = values[15];
                notice.bidStartAt = values[16];
                notice.bidEndAt = values[17];
                notice.openingAt = values[18];
                notice.openingPlace = values[19];
                notice.bondDeadline = values[20];
                notice.siteBriefingAt = values[21];
                notice.siteBriefingPlace = values[22];
                notice.vatIncluded = values[23];
                notice.baseAmountUsed = values[24];
                notice.baseAmountPublic = values[25];
                notice.baseAmount = values[26];
                notice.allocatedBudget = values[27];
                notice.baseAmountNote = values[28];
                notice.regionLimitType = values[29];
                notice.reverseAuctionOpenAt = values[30];
                notice.reverseAuctionStartPrice = values[31];
                notice.reverseAuctionNote = values[32];
                // Columns 33 and 40-59 are read but not kept.
                notice.reverseAuctionMinRate = values[34];
                notice.reverseAuctionBidLimit = values[35];
                notice.reverseAuctionAutoExtend = values[36];
                notice.reverseAuctionPrevDeadline = values[37];
                notice.reverseAuctionExtDeadline = values[38];
                notice.detailList = values[39];
                // The apt fields and registeredAt read the last eleven slots, 60 to 70, which stay
                // "" for any item shorter than 61 children.
                notice.aptComplexName = values[60];
                notice.aptRepAddress = values[61];
                notice.aptOfficePhone = values[62];
                notice.aptHomepageUrl = values[63];
                notice.aptFloorArea = values[64];
                notice.aptManagedArea = values[65];
                notice.aptHouseholds = values[66];
                notice.aptBuildings = values[67];
                notice.aptHeatingType = values[68];
                notice.aptFacilities = values[69];
                notice.registeredAt = values[70];
                // results only grows and is never cleared here, so repeated calls with the same
                // list collect records from every lookup.
                results.add(notice);
            }
        }
    }

    // Leaves every field unset.
    public PrivateGoodsNotice(int ignored) {
    }
}
