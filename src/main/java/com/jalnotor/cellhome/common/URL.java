/*
 * Builds each server endpoint as a static string by appending a path to one base address, read
 * from the shop.url system property with a fixed default. For example, BANNER is the base followed
 * by shop/banners. Each constant is concatenated once, when the class initialises, so reassigning
 * URLBASEURL later leaves the others unchanged. The property must therefore be set before the
 * class is first used. All fields are public and non-final, so any code can reassign them.
 */
package com.jalnotor.cellhome.common;

public class URL {
    /**
     * Every path below is appended without a leading slash, so the base needs its trailing slash
     * or the last segment and the path run together.
     */
    public static String URLBASEURL = System.getProperty("shop.url", "https://api.shop.example/");
    public static String BANNER = URLBASEURL + "shop/banners";//banner
    public static String GOODSCATEGORIES = URLBASEURL + "shop/GoodsCategories";
    public static String MEMBERSMESSAGE = URLBASEURL + "shop/MembersMessage";
    public static String MEMBERSSMS = URLBASEURL + "shop/MembersSms";
    public static String MEMBERS = URLBASEURL + "shop/Members";
    /**
     * MyCallBack saves any response header whose name contains authorization, whichever of these
     * endpoints returns it.
     */
    public static String LOGIN = URLBASEURL + "shop/Authorization";
    public static String GOODSPRODUCTS = URLBASEURL + "shop/GoodsProducts";
    public static String GOODSPRODUCTSATTRIBUTES = URLBASEURL + "shop/GoodsProductsAttributes";
    public static String GOOD_BV_TIP = URLBASEURL + "shop/membersagent/getUpList";
    public static String ATTRTOSKU = URLBASEURL + "shop/AttrToSku";
    public static String MEMBERSFARVIRATE = URLBASEURL + "shop/MembersFarvirate";
    public static String GOODSPRODUCTSREFER = URLBASEURL + "shop/GoodsProductsRefer";
    public static String MEMBERSCART = URLBASEURL + "shop/MembersCart";
    /**
     * Same MembersCart path with a deletes segment added.
     */
    public static String MEMBERSCARTDELETES = URLBASEURL + "shop/MembersCart/deletes";
    /**
     * ORDER and ORDERS build the identical shop/orders string.
     */
    public static String ORDER = URLBASEURL + "shop/orders";
    public static String CONFIG = URLBASEURL + "shop/config";
    public static String MEMBERSSAFE = URLBASEURL + "shop/MembersSafe";

    public static String MEMBERSACCOUNT = URLBASEURL + "shop/MembersAccount";
    public static String MEMBERSBANKS = URLBASEURL + "shop/MembersBanks";
    public static String MEMBERSFARVIRATEDELETES = URLBASEURL + "shop/MembersFarvirate/deletes";

    public static String MEMBERSADDRESS = URLBASEURL + "shop/MembersAddress";
    /**
     * The only endpoint here under base/ rather than shop/.
     */
    public static String ADDRESS = URLBASEURL + "base/address";

    public static String UPLOAD = URLBASEURL + "shop/upload";

    public static String ORDERS = URLBASEURL + "shop/orders";
    public static String ORDERSSTATUSPAY = URLBASEURL + "shop/OrdersStatusPay";
    public static String ORDERSSTATUSCANCLE = URLBASEURL + "shop/OrdersStatusCancle";//取消订单
    public static String ORDERSSTATUSEXPRESS = URLBASEURL + "shop/OrdersStatusExpress";
    public static String EXPRESS = URLBASEURL + "shop/Express";

    public static String GOODSCOMMENTS = URLBASEURL + "shop/GoodsComments";
    public static String RECHARGEPAY = URLBASEURL + "shop/RechargePay";

    public static String COMMENTS = URLBASEURL + "shop/Comments";
    public static String COMPLAIN = URLBASEURL + "shop/Complain";
    public static String MEMBERSCHILD = URLBASEURL + "shop/MembersChild";
    public static String MEMBERSINTEREST = URLBASEURL + "shop/MembersInterest";
    /**
     * Sits under the MembersAccount path, not the MembersInterest one.
     */
    public static String MEMBERSINTERESTDETAIL = URLBASEURL + "shop/MembersAccount/interestCount";
    /**
     * Written with lowercase members, unlike PERFORMANCE and BINDREFER, which use Members.
     */
    public static String ORDER_DISCOUNT = URLBASEURL + "shop/members/reorderDiscount";
    public static String ORDERSSTATUSREFUND = URLBASEURL + "shop/OrdersStatusRefund";//申请退换货

    public static String MEMBERSCASH = URLBASEURL + "shop/MembersCash";//提现
    public static String AUTHCODE = URLBASEURL + "shop/AuthCode";
    public static String MEMBERSCASHSETTING = URLBASEURL + "shop/MembersCash/setting";
    public static String TRANSFER = URLBASEURL + "shop/transfer";

    public static String MEMBERSRIGHT = URLBASEURL + "shop/membersright";//会员权限
    public static String MEMBERSCENTER = URLBASEURL + "shop/memberscenter";//会员中心
    public static String ORDERSEXPRESS = URLBASEURL + "shop/ordersexpress";//查询物流信息
    public static String PAYSWTICH = URLBASEURL + "shop/payswtich";//开关
    public static String PERFORMANCE = URLBASEURL + "shop/Members/performance";//业绩总数据
    public static String BINDREFER = URLBASEURL + "shop/Members/bindRefer";
    /**
     * Builds the same string as MEMBERSCHILD.
     */
    public static String MembersChild = URLBASEURL + "shop/MembersChild";
    public static String RollSwitch = URLBASEURL + "shop/members/rollSwitch";//会员正常/复投开关

    public static String SHOPQRCODE = URLBASEURL + "shop/qrcode";

    public static String QRDER_POINT = URLBASEURL + "shop/ConfirmationOfOrder";//生成订单前校验

}
