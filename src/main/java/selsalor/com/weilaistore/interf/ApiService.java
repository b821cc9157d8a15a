package selsalor.com.weilaistore.interf;

import selsalor.com.weilaistore.bean.ADSInformationBean;
import selsalor.com.weilaistore.bean.ActivityBean;
import selsalor.com.weilaistore.bean.AddSpecBean;
import selsalor.com.weilaistore.bean.AdvertisementBean;
import selsalor.com.weilaistore.bean.BankListBean;
import selsalor.com.weilaistore.bean.BrandBean;
import selsalor.com.weilaistore.bean.ClassManagerBean;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.CommodityBean;
import selsalor.com.weilaistore.bean.EditActivityBean;
import selsalor.com.weilaistore.bean.EvaluateBean;
import selsalor.com.weilaistore.bean.FinanceBean;
import selsalor.com.weilaistore.bean.GaoDeAddress;
import selsalor.com.weilaistore.bean.GaoDeDegree;
import selsalor.com.weilaistore.bean.GoodsBean;
import selsalor.com.weilaistore.bean.HomeBean;
import selsalor.com.weilaistore.bean.ImageListBean;
import selsalor.com.weilaistore.bean.LoginBean;
import selsalor.com.weilaistore.bean.LogisticsBean;
import selsalor.com.weilaistore.bean.MallBean;
import selsalor.com.weilaistore.bean.MeBean;
import selsalor.com.weilaistore.bean.MessageBean;
import selsalor.com.weilaistore.bean.OrderDetailsBean;
import selsalor.com.weilaistore.bean.OrderListBean;
import selsalor.com.weilaistore.bean.OrderSearchList;
import selsalor.com.weilaistore.bean.SelectGoodsListBean;
import selsalor.com.weilaistore.bean.ShopBean;
import selsalor.com.weilaistore.bean.SpecInformationBean;
import selsalor.com.weilaistore.bean.UpdateBean;
import selsalor.com.weilaistore.bean.WalletBean;
import selsalor.com.weilaistore.bean.YixiubiBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit endpoint definitions. Each call returns a cold RxJava Observable, so no request is made
 * until it is subscribed, and every new subscription sends the request again.
 */
public interface ApiService {

    /**
     * 检测app版本
     *
     * @return
     */
    @GET("v1/version")
    Observable<UpdateBean> update();

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    @POST("v1/sms/send")
    Observable<CodeBean> getCode(@Query("phone") String phone);


    /**
     * 登录
     *
     * @param phone
     * @param store_type
     * @param code
     * @param jpush
     * @param jpush_type
     * @return
     */
    @POST("v2/login")
    Observable<LoginBean> getLogin(@Query("phone") String phone, @Query("store_type") int store_type, @Query("code") String code,
                                   @Query("jpush") String jpush, @Query("jpush_type") int jpush_type);

    /**
     * 主页
     *
     * @param token
     * @return
     */
    @GET("v2/home")
    Observable<HomeBean> getHome(@Header("Authorization") String token);

    /**
     * 设置接单状态
     *
     * @param token
     * @param work_state 接单状态：0-休息中，1-接单中
     * @return
     */
    @POST("v1/store/work/state")
    Observable<CodeBean> setBusinessState(@Header("Authorization") String token, @Query("work_state") int work_state);

    /**
     * 设置接单时间
     *
     * @param token
     * @param satrt_time 开始时间（格式08:30）
     * @param end_time   结束时间（格式18:30）
     * @return
     */
    @POST("v1/store/work/time")
    Observable<CodeBean> setTime(@Header("Authorization") String token, @Query("start_time") String satrt_time, @Query("end_time") String end_time);

    /**
     * 获取商品平台分类
     *
     * @param token
     * @return
     */
    @GET("v1/goods/mall/cate")
    Observable<MallBean> getMallList(@Header("Authorization") String token);


    /**
     * 设置店铺名称
     *
     * @param token
     * @param store_name
     * @return
     */
    @POST("v1/store/name")
    Observable<CodeBean> setName(@Header("Authorization") String token, @Query("store_name") String store_name);

    /**
     * 获取店铺信息
     *
     * @param token
     * @return
     */
    @GET("v1/store/info")
    Observable<ShopBean> getShop(@Header("Authorization") String token);


    /**
     * 设置店铺logo
     *
     * @param token
     * @param part
     * @return
     */
    @Multipart
    @POST("v1/store/logo")
    Observable<CodeBean> setShopImage(@Header("Authorization") String token, @Part MultipartBody.Part part);

    /**
     * 设置店铺手机号
     *
     * @param token
     * @param phone
     * @return
     */
    @POST("v1/store/phone")
    Observable<CodeBean> setPhone(@Header("Authorization") String token, @Query("phone") String phone);

    /**
     * 添加店铺银行卡
     *
     * @param token
     * @param acount
     * @param bank_code
     * @return
     */
    @POST("v1/my/bank/add")
    Observable<CodeBean> addBank(@Header("Authorization") String token, @Query("acount") String acount, @Query("bank_code") String bank_code);

    /**
     * 获取店铺银行卡列表
     *
     * @param token
     * @return
     */
    @GET("v1/my/bank/list")
    Observable<BankListBean> getBankList(@Header("Authorization") String token);

    /**
     * 删除银行卡
     *
     * @param token
     * @param id
     * @return
     */
    @POST("v1/my/bank/del")
    Observable<CodeBean> delBank(@Header("Authorization") String token, @Query("id") int id);

    /**
     * @param token
     * @return 签退
     */
    @POST("v1/login/logout")
    Observable<CodeBean> setOutLogin(@Header("Authorization") String token);

    /**
     * 获取相册列表
     * @param token
     * @return
     */
    @GET("v1/store/album")
    Observable<ImageListBean>getImageList(@Header("Authorization")String token);

    /**
     * 获取视频列表
     * @param token
     * @return
     */
    @GET("v1/store/video")
    Observable<ImageListBean>getVideoList(@Header("Authorization")String token);

    /**
     *上传图片
     * @param token
     * @param parts
     * @return
     */
    @Multipart
    @POST("v1/store/album")
    Observable<CodeBean> setImage(@Header("Authorization")String token,@Part MultipartBody.Part[]parts);

    /**
     * 上传视频
     * @param token
     * @param part
     * @param detail
     * @return
     */
    @Multipart
    @POST("v2/store/video")
    Observable<CodeBean> setVideo(@Header("Authorization") String token, @Part MultipartBody.Part part, @Query("detail") String detail);

    /**
     * 删除照片
     * @param token
     * @param id
     * @return
     */
    @POST("v1/store/album/del")
    Observable<CodeBean>delImgae(@Header("Authorization")String token,@Query("id")int id);

    /**
     * 删除视频
     * @param token
     * @param id
     * @return
     */
    @POST("v1/store/video/del")
    Observable<CodeBean>delVideo(@Header("Authorization")String token,@Query("id")int id);

    /**
     * 获取商品列表
     * @param token
     * @param state
     * @param page
     * @param page_size
     * @return
     */
    @GET("v1/goods")
    Observable<GoodsBean>getGoodsList(@Header("Authorization")String token,@Query("goods_state")int state,@Query("page")int page,@Query("pagination")int page_size);

    /**
     * 上架/下架
     * @param token
     * @param state
     * @param id
     * @return
     */
    @POST("v1/goods/state")
    Observable<CodeBean>setGoodsState(@Header("Authorization")String token,@Query("goods_state")int state,@Query("goods_commonid")String id);

    /**
     * 删除商品
     * @param token
     * @param id
     * @return
     */
    @POST("v1/goods/del")
    Observable<CodeBean>setGoodsDel(@Header("Authorization")String token,@Query("goods_commonid")String id);

    /**
     * Paged finance records from v1/finance. Arguments run pagination, page, type, time. time is
     * left out of the URL when null, while type is always sent. getYixiubi on v2/finance takes the
     * same four in the same order plus income_type, and parses into YixiubiBean.
     */
    @GET("v1/finance")
    Observable<FinanceBean>getFinance(@Header("Authorization")String token,@Query("pagination")int page_size,@Query("page")int page,@Query("type")int type,@Query("time")String time);


    /**
     * 获取商家商品分类列表
     * @param token
     * @return
     */
    @GET("v1/goods/cate")
    Observable<ClassManagerBean>getClassification(@Header("Authorization")String token);

    /**
     * 获取全部品牌列表
     * @param token
     * @return
     */
    @GET("v1/goods/mall/brand")
    Observable<BrandBean>getBrandList(@Header("Authorization")String token);

    /**
     * 添加规格
     * @param token
     * @param pa
     * @return
     */
    @POST("v1/goods/add/spec")
    Observable<AddSpecBean>addSpec(@Header("Authorization")String token,@Query("pa")String pa);

    /**
     * 编辑规格
     * @param token
     * @param pa
     * @param goods_commonid
     * @return
     */
    @POST("v1/goods/edit/spec")
    Observable<AddSpecBean>editSpec(@Header("Authorization")String token,@Query("pa")String pa,@Query("goods_commonid")String goods_commonid);

    /**
     * 添加商品分类
     * @param token
     * @param name
     * @return
     */
    @POST("v1/goods/cate/add")
    Observable<CodeBean>addClassification(@Header("Authorization")String token,@Query("name")String name);

    /**
     * 编辑商品分类
     * @param token
     * @param id
     * @param name
     * @return
     */
    @POST("v1/goods/cate/edit")
    Observable<CodeBean>editClassification(@Header("Authorization")String token,@Query("id")int id,@Query("name")String name);

    /**
     * 删除商品分类
     * @param token
     * @param id
     * @return
     */
    @POST("v1/goods/cate/del")
    Observable<CodeBean>delClassification(@Header("Authorization")String token,@Query("id")int id);

    /**
     * 获取全部陈列区
     * @param token
     * @return
     */
    @GET("v1/goods/display/area")
    Observable<BrandBean>getRegion(@Header("Authorization")String token);

    /**
     * 获取商品详情
     * @param token
     * @param id
     * @return
     */
    @GET("v1/goods/edit")
    Observable<CommodityBean>getGoods(@Header("Authorization")String token, @Query("goods_id")int id);

    /**
     * 发布商品
     * @param token
     * @param goods_commonid
     * @param cate_id
     * @param brand_id
     * @param goods_name
     * @param goods_jingle
     * @param goods_store_cate
     * @param goods_recommend
     * @param goods_freight
     * @param store_new
     * @param store_recommend
     * @param display_area
     * @param commonImg
     * @param commonVideo
     * @param is_virtual
     * @return
     */
    @Multipart
    @POST("v1/goods/add")
    Observable<CodeBean>addGoods(@Header("Authorization")String token,@Query("goods_commonid")String goods_commonid, @Query("cate_id")int cate_id,
                                 @Query("brand_id")int brand_id, @Query("goods_name")String goods_name, @Query("goods_jingle")String goods_jingle,
                                 @Query("goods_store_cate")int goods_store_cate, @Query("goods_recommend")int goods_recommend,
                                 @Query("goods_freight")String goods_freight, @Query("store_new")int store_new,
                                 @Query("store_recommend")int store_recommend, @Query("display_area")int display_area, @Part MultipartBody.Part[] commonImg,
                                 @Part MultipartBody.Part[] commonVideo,@Query("is_virtual") int is_virtual);

    /**
     * 编辑商品
     * @param token
     * @param goods_id
     * @param goods_commonid
     * @param cate_id
     * @param brand_id
     * @param goods_name
     * @param goods_jingle
     * @param goods_store_cate
     * @param goods_recommend
     * @param goods_freight
     * @param store_new
     * @param store_recommend
     * @param display_area
     * @param commonImg
     * @param commonVideo
     * @param is_virtual
     * @return
     */
    @Multipart
    @POST("v1/goods/edit")
    Observable<CodeBean>editGoods(@Header("Authorization")String token,@Query("goods_id") int goods_id,@Query("goods_commonid")String goods_commonid, @Query("cate_id")int cate_id,
                                 @Query("brand_id")int brand_id, @Query("goods_name")String goods_name, @Query("goods_jingle")String goods_jingle,
                                 @Query("goods_store_cate")int goods_store_cate, @Query("goods_recommend")int goods_recommend,
                                 @Query("goods_freight")String goods_freight, @Query("store_new")int store_new,
                                 @Query("store_recommend")int store_recommend, @Query("display_area")int display_area, @Part MultipartBody.Part[] commonImg,
                                 @Part MultipartBody.Part[] commonVideo,@Query("is_virtual") int is_virtual);

    /**
     * 获取店铺所有活动
     * @param token
     * @param pagination
     * @param page
     * @param status
     * @return
     */
    @GET("v1/goods/activities")
    Observable<ActivityBean>getActivityList(@Header("Authorization")String token,@Query("pagination")int pagination,@Query("page")int page,@Query("status")int status);

    /**
     * 获取具体活动详情
     * @param token
     * @param id
     * @return
     */
    @GET("v1/goods/activities/edit")
    Observable<EditActivityBean>getActivity(@Header("Authorization")String token,@Query("id")int id);

    /**
     * 添加活动
     * @param token
     * @param name
     * @param sjspIdadd
     * @param sjspLimitadd
     * @param sjspStorageadd
     * @param sjspSalesadd
     * @param sjspStartTime
     * @param sjspEndTime
     * @param sjspPriceadd
     * @param part
     * @return
     */
    @Multipart
    @POST("v1/goods/activities/add")
    Observable<CodeBean>addActivity(@Header("Authorization")String token,@Query("name")String name, @Query("goods_id")int sjspIdadd,
                                    @Query("limit")String sjspLimitadd, @Query("goods_storage")String sjspStorageadd, @Query("sales")String sjspSalesadd,
                                    @Query("start_time")String sjspStartTime, @Query("end_time")String sjspEndTime, @Query("goods_promotion_price")String sjspPriceadd,
                                    @Part  MultipartBody.Part part);

    /**
     * 编辑活动
     * @param token
     * @param name
     * @param sjspIdadd
     * @param sjspLimitadd
     * @param sjspStorageadd
     * @param sjspSalesadd
     * @param sjspStartTime
     * @param sjspEndTime
     * @param sjspPriceadd
     * @param id
     * @param part
     * @return
     */
    @Multipart
    @POST("v1/goods/activities/edit")
    Observable<CodeBean>editActivity(@Header("Authorization")String token,@Query("name")String name, @Query("goods_id")int sjspIdadd,
                                     @Query("limit")String sjspLimitadd, @Query("goods_storage")String sjspStorageadd, @Query("sales")String sjspSalesadd,
                                     @Query("start_time")String sjspStartTime, @Query("end_time")String sjspEndTime, @Query("goods_promotion_price")String sjspPriceadd, @Query("id")int id,
                                     @Part MultipartBody.Part part);

    /**
     * 删除活动
     * @param token
     * @param id
     * @return
     */
    @POST("v1/goods/activities/del")
    Observable<CodeBean>setActivitiesDel(@Header("Authorization")String token,@Query("id")int id);
    
    /**
     * 活动上下架
     * @param token
     * @param status
     * @param id
     * @return
     */
    @POST("v1/goods/activities/state")
    Observable<CodeBean>setActivitiesState(@Header("Authorization")String token,@Query("status")int status,@Query("id")int id);

    /**
     * 商品推荐
     * @param token
     * @param goods_commonid
     * @return
     */
    @POST("v1/goods/jifen")
    Observable<CodeBean>setJifen(@Header("Authorization")String token,@Query("goods_commonid")String goods_commonid);

    /**
     * 商品搜索
     * @param token
     * @param pagination
     * @param page
     * @param keyword
     * @return
     */
    @POST("v1/goods/search")
    Observable<GoodsBean>searchGoods(@Header("Authorization")String token,@Query("pagination")int pagination,@Query("page")int page,@Query("keywords")String keyword);

    /**
     * 活动搜索
     * @param token
     * @param pagination
     * @param page
     * @param keywords
     * @return
     */
    @POST("v1/goods/activities/search")
    Observable<ActivityBean>searchActivity(@Header("Authorization")String token,@Query("pagination")int pagination,@Query("page")int page,@Query("keywords")String keywords);

    /**
     * 提现
     * @param token
     * @param price
     * @return
     */
    @POST("v1/wallet/cash")
    Observable<CodeBean>setCash(@Header("Authorization")String token, @Query("ihy") String price);

    /**
     * 轮询加车数
     * @param token
     * @return
     */
    @GET("v1/my")
    Observable<MeBean>getMe(@Header("Authorization")String token);

    /**
     * 获取服务消息列表
     * @param token
     * @param pagination
     * @param page
     * @return
     */
    @GET("v1/message/list")
    Observable<MessageBean>getMessage(@Header("Authorization")String token,@Query("pagination")int pagination,@Query("page")int page);

    /**
     * 获取商家所有广告位
     * @param token
     * @param pagination
     * @param page
     * @return
     */
    @GET("v1/goods/ads")
    Observable<AdvertisementBean>getADS(@Header("Authorization")String token,@Query("pagination")int pagination,@Query("page")int page);

    /**
     * 删除广告
     * @param token
     * @param id
     * @return
     */
    @POST("v1/goods/ads/del")
    Observable<CodeBean>setDelgetADS(@Header("Authorization")String token, @Query("id")int id);

    /**
     * 根据ads_id获取广告详情
     * @param token
     * @param ads_id
     * @return
     */
    @GET("v1/goods/ads/edit")
    Observable<ADSInformationBean>getADSInformation(@Header("Authorization")String token,@Query("ads_id")int ads_id);

    /**
     * 添加广告
     * @param token
     * @param enable
     * @param goods_name
     * @param goods_id
     * @param file
     * @return
     */
    @Multipart
    @POST("v1/goods/ads/add")
    Observable<CodeBean>addADS(@Header("Authorization")String token, @Query("enable") int enable, @Query("goods_name") String goods_name, @Query("goods_id") int goods_id, @Part MultipartBody.Part file);

    /**
     * 编辑广告
     * @param token
     * @param enable
     * @param goods_name
     * @param goods_id
     * @param ads_id
     * @param file
     * @return
     */
    @Multipart
    @POST("v1/goods/ads/edit")
    Observable<CodeBean>editADS(@Header("Authorization")String token, @Query("enable") int enable, @Query("goods_name") String goods_name, @Query("goods_id") int goods_id, @Query("ads_id") int ads_id, @Part MultipartBody.Part file);

    /**
     * 订单列表
     * @param token
     * @param pagination
     * @param page
     * @param order_type
     * @param status
     * @return
     */
    @GET("v1/order")
    Observable<OrderListBean> getOrderList(@Header("Authorization")String token,@Query("pagination")int pagination,@Query("page")int page,@Query("order_type")int order_type,@Query("status")int status);

    /**
     * 设置订单佣金
     * @param token
     * @param order_id
     * @return
     */
    @POST("v1/order/take")
    Observable<CodeBean>setTake(@Header("Authorization")String token,@Query("ihy")String order_id);

    /**
     * 发货
     * @param token
     * @param order_id
     * @param express     物流公司名称
     * @param shipping_id 物流单号
     * @return
     */
    @POST("v1/order/delivery")
    Observable<CodeBean>setDeliverGoods(@Header("Authorization")String token,@Query("order_id") int order_id,@Query("express")String express,@Query("express_code")String shipping_id);

    /**
     * 同步易修币
     * @param token
     * @param amount
     * @return
     */
    @POST("v1/wallet/sync")
    Observable<CodeBean>setSync(@Header("Authorization")String token,@Query("ihy")String amount);

    /**
     * 更改店铺活动
     * @param token
     * @param shstore_activity
     * @return
     */
    @POST("v1/store/activity")
    Observable<CodeBean>setActivity(@Header("Authorization")String token,@Query("store_activity")String shstore_activity);

    /**
     * 查询某个订单的评价信息
     * @param token
     * @param order_id
     * @return
     */
    @GET("v1/order/evaluation")
    Observable<EvaluateBean>getEvaluation(@Header("Authorization")String token,@Query("order_id")int order_id);

    /**
     * 修改店铺地址
     * @param token
     * @param province_id
     * @param city_id
     * @param area_id
     * @param longitude
     * @return
     */
    @POST("v1/store/address")
    Observable<CodeBean>setAddress(@Header("Authorization")String token,@Query("province")int province_id,@Query("city")int city_id,@Query("area")int area_id,@Query("longitude")String longitude);

    /**
     * 获取订单详情
     * @param token
     * @param order_id
     * @return
     */
    @GET("v1/order/detail")
    Observable<OrderDetailsBean>getOrderDetails(@Header("Authorization") String token, @Query("order_id") int order_id);


    /**
     * 获取物流信息
     * @param token
     * @param order_id
     * @return
     */
    @GET("v1/order/logistics")
    Observable<LogisticsBean>getLogistics(@Header("Authorization") String token, @Query("order_id") int order_id);

    /**
     * 获取钱包列表
     * @param token
     * @param type
     * @param page
     * @param pagination
     * @return
     */
    @GET("v1/wallet")
    Observable<WalletBean>getWallet(@Header("Authorization")String token, @Query("type") int type, @Query("page") int page, @Query("pagination") int pagination);

    /**
     * 确定易修币提现
     * @param token
     * @param amount
     * @return
     */
    @POST("v1/wallet/transfer")
    Observable<CodeBean>setTransfer(@Header("Authorization")String token, @Query("ihy")String amount);

    /**
     * 根据订单号查询订单列表
     * @param token
     * @param pagination
     * @param page
     * @param pay_sn
     * @return
     */
    @POST("v1/order/search")
    Observable<OrderSearchList>getSearchList(@Header("Authorization")String token,@Query("pagination")int pagination,@Query("page")int page,@Query("pay_sn")String pay_sn);

    /**
     * 获取易修币列表
     * @param token
     * @param pagination
     * @param page
     * @param type
     * @param time
     * @param income_type
     * @return
     */
    @GET("v2/finance")
    Observable<YixiubiBean>getYixiubi(@Header("Authorization")String token,@Query("pagination")int pagination,@Query("page")int page,@Query("type")int type,@Query("time")String time,@Query("income_type")int income_type);

    /**
     * 退货审核
     * @param token
     * @param order_id
     * @return
     */
    @POST("v1/order/refund")
    Observable<CodeBean>setReturnGoods(@Header("Authorization")String token,@Query("order_id")int order_id);

    /**
     * 根据坐标获取地址
     * @param location
     * @return
     */
    @GET("https://restapi.amap.com/v3/geocode/regeo?output=JSON&key=YOUR_AMAP_KEY&extensions=base")
    Observable<GaoDeAddress>getAddress(@Query("location")String location);

    /**
     * 获取地址坐标
     * @param address
     * @return
     */
    @GET("https://restapi.amap.com/v3/geocode/geo?output=JSON&key=YOUR_AMAP_KEY")
    Observable<GaoDeDegree>getDegree(@Query("address")String address);

    /**
     * 搜索商品列表
     * @param token
     * @param pagination
     * @param page
     * @param keywords
     * @param goods_verify
     * @return
     */
    @POST("v1/goods/search")
    Observable<SelectGoodsListBean>getSelectGoodsList(@Header("Authorization")String token,@Query("pagination")int pagination,@Query("page")int page,@Query("keywords")String keywords,@Query("goods_verify")int goods_verify);

    /**
     * 获取商品规格
     * @param token
     * @param common_id
     * @return
     */
    @GET("v1/goods/edit/spec")
    Observable<SpecInformationBean>getSpec(@Header("Authorization")String token,@Query("goods_commonid")String common_id);
}
