/*
 * Declares the app's HTTP API for Retrofit: each method is bound to one server path, and Retrofit
 * turns its arguments into a request and its JSON reply into a bean from the bean package. Every
 * method returns an RxJava 1 Observable, so nothing is sent until the caller subscribes. Nearly
 * every call puts a time query parameter first. Calls that act for a signed-in user also pass
 * userId and access-token as query parameters. Form-encoded calls put their whole payload into one
 * string field named data, so the caller must build and encode that string itself.
 */
package com.dm.zhaoshifu.utils;

import com.dm.zhaoshifu.bean.AccountLog;
import com.dm.zhaoshifu.bean.AddressListBean;
import com.dm.zhaoshifu.bean.AliPayMoney;
import com.dm.zhaoshifu.bean.AlipayBean;
import com.dm.zhaoshifu.bean.ApproveUser;
import com.dm.zhaoshifu.bean.AreaListBean;
import com.dm.zhaoshifu.bean.AttentionBean;
import com.dm.zhaoshifu.bean.BankCard;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.BlankListBean;
import com.dm.zhaoshifu.bean.CheckPhone;
import com.dm.zhaoshifu.bean.CityBean;
import com.dm.zhaoshifu.bean.CityId;
import com.dm.zhaoshifu.bean.CompanyApprove;
import com.dm.zhaoshifu.bean.CouponBean;
import com.dm.zhaoshifu.bean.DemandDetils;
import com.dm.zhaoshifu.bean.DemandMangement;
import com.dm.zhaoshifu.bean.DemandsBean;
import com.dm.zhaoshifu.bean.DynamicsBean;
import com.dm.zhaoshifu.bean.FansBean;
import com.dm.zhaoshifu.bean.HisHomePageBean;
import com.dm.zhaoshifu.bean.HisSkillBean;
import com.dm.zhaoshifu.bean.HomeBean;
import com.dm.zhaoshifu.bean.JsonArrayDataBean;
import com.dm.zhaoshifu.bean.JsonDataBean;
import com.dm.zhaoshifu.bean.LoginWeiXin;
import com.dm.zhaoshifu.bean.MoneyTimeBean;
import com.dm.zhaoshifu.bean.NumBean;
import com.dm.zhaoshifu.bean.OrderBean;
import com.dm.zhaoshifu.bean.OrdersDetailBean;
import com.dm.zhaoshifu.bean.PerfectBean;
import com.dm.zhaoshifu.bean.PhotoBean;
import com.dm.zhaoshifu.bean.RecommendBean;
import com.dm.zhaoshifu.bean.RegisterBean;
import com.dm.zhaoshifu.bean.ReportBean;
import com.dm.zhaoshifu.bean.SkillApprove;
import com.dm.zhaoshifu.bean.SkillDetailsBean;
import com.dm.zhaoshifu.bean.SkillListBean;
import com.dm.zhaoshifu.bean.SkillMangementBean;
import com.dm.zhaoshifu.bean.StartImage;
import com.dm.zhaoshifu.bean.StringDataBean;
import com.dm.zhaoshifu.bean.SystemBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.TotalClassificationBean;
import com.dm.zhaoshifu.bean.UpdateVersion;
import com.dm.zhaoshifu.bean.UseMessage;
import com.dm.zhaoshifu.bean.UserBean;
import com.dm.zhaoshifu.bean.UserMessageBean;
import com.dm.zhaoshifu.bean.WeiXinBean;
import com.dm.zhaoshifu.bean.WeiXinMessageBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface RequestService {
    /**
     * 初始化接口
     */
    @POST("start/index?")
    Observable<StartImage> startImage(@Query("time") String time);

    /**
     * 首页信息
     */
    @FormUrlEncoded
    @POST("home/index?")
    Observable<HomeBean> GetHomeInfo(@Query("time") String time,
                                     @Field("data") String data);

    /**
     * 首页信息
     */
    @POST("point/indexdemand?")
    Observable<HomeBean> GetHomeInfo1(@Query("time") String time,
                                      @Query("cityid") String city_id,
                                      @Query("sort") String type,
                                      @Query("sex") String sex,
                                      @Query("distance") String distance,
                                      @Query("cert") String cert,
                                      @Query("log") String lng,
                                      @Query("lat") String lat,
                                      @Query("page") String page,
                                      @Query("areaid") String area_id,
                                      @Query("userid") String user_id
    );

    /**
     * 首页大家在找
     */
    @POST("point/timeorder?")
    Observable<HomeBean> GetHomeInfoTime(@Query("time") String time,
                                         @Query("cityid") String city_id,
                                         @Query("sort") String type,
                                         @Query("sex") String sex,
                                         @Query("distance") String distance,
                                         @Query("cert") String cert,
                                         @Query("log") String lng,
                                         @Query("lat") String lat,
                                         @Query("page") String page,
                                         @Query("areaid") String area_id,
                                         @Query("userid") String user_id);


    /**
     * 周边服务接口
     */
    @FormUrlEncoded
    @POST("home/obtain?")
    Observable<HomeBean> GetServiceInfo(@Query("time") String time,
                                        @Field("data") String data);

    /**
     * 周边服务接口
     */
    @POST("point/distance?")
    Observable<HomeBean> GetServiceInfo1(@Query("time") String time,
                                         @Query("cityid") String city_id,
                                         @Query("sort") String type,
                                         @Query("sex") String sex,
                                         @Query("distance") String distance,
                                         @Query("cert") String cert,
                                         @Query("log") String lng,
                                         @Query("lat") String lat,
                                         @Query("page") String page,
                                         @Query("areaid") String area_id,
                                         @Query("userid") String user_id
    );

    /**
     * 周边服务时间筛选
     */
    @POST("point/timeorder?")
    Observable<HomeBean> GetServiceInfotime(@Query("time") String time,
                                            @Query("cityid") String city_id,
                                            @Query("sort") String type,
                                            @Query("sex") String sex,
                                            @Query("distance") String distance,
                                            @Query("cert") String cert,
                                            @Query("log") String lng,
                                            @Query("lat") String lat,
                                            @Query("page") String page,
                                            @Query("areaid") String area_id,
                                            @Query("userid") String user_id);

    /**
     * 需求信息
     */
    @FormUrlEncoded
    @POST("home/demand?")
    Observable<DemandsBean> GetDemandsInfo(@Query("time") String time,
                                           @Field("data") String data);

    /**
     * 需求信息
     */
    @POST("point/demand?")
    Observable<DemandsBean> GetDemandsInfopoint(@Query("time") String time,
                                                @Query("cityid") String city_id,
                                                @Query("sort") String type,
                                                @Query("sex") String sex,
                                                @Query("distance") String distance,
                                                @Query("cert") String cert,
                                                @Query("log") String lng,
                                                @Query("lat") String lat,
                                                @Query("page") String page,
                                                @Query("areaid") String area_id,
                                                @Query("userid") String user_id,
                                                @Query("status") String status);

    /**
     * 热门需求
     */
    @POST("point/hotdemand?")
    Observable<DemandsBean> GetDemandshotdemand(@Query("time") String time,
                                                @Query("cityid") String city_id,
                                                @Query("sort") String type,
                                                @Query("sex") String sex,
                                                @Query("distance") String distance,
                                                @Query("cert") String cert,
                                                @Query("log") String lng,
                                                @Query("lat") String lat,
                                                @Query("page") String page,
                                                @Query("areaid") String area_id,
                                                @Query("userid") String user_id,
                                                @Query("status") String status);

    /**
     * 最新需求
     */
    @POST("point/newdemand?")
    Observable<DemandsBean> GetDemandsnewdemand(@Query("time") String time,
                                                @Query("cityid") String city_id,
                                                @Query("sort") String type,
                                                @Query("sex") String sex,
                                                @Query("distance") String distance,
                                                @Query("cert") String cert,
                                                @Query("log") String lng,
                                                @Query("lat") String lat,
                                                @Query("page") String page,
                                                @Query("areaid") String area_id,
                                                @Query("userid") String user_id,
                                                @Query("status") String status);

    /**
     * 按时间排序
     */
    @POST("point/timeorderdemand?")
    Observable<DemandsBean> GetDemandstime(@Query("time") String time,
                                           @Query("cityid") String city_id,
                                           @Query("sort") String type,
                                           @Query("sex") String sex,
                                           @Query("distance") String distance,
                                           @Query("cert") String cert,
                                           @Query("log") String lng,
                                           @Query("lat") String lat,
                                           @Query("page") String page,
                                           @Query("areaid") String area_id,
                                           @Query("userid") String user_id,
                                           @Query("status") String status);

    /**
     * 所有城市
     */
    @POST("city/open?")
    Observable<CityBean> OpenCity(@Query("time") String time);

    /**
     * 搜索热门关键字接口
     */
    @POST("search/index?")
    Observable<JsonArrayDataBean> GetHotSearch(@Query("time") String time);

    /**
     * 搜索接口
     */
    @FormUrlEncoded
    @POST("home/search?")
    Observable<HomeBean> SearchResult(@Query("time") String time,
                                      @Field("data") String data);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("public/register?")
    Observable<RegisterBean> Resgister(@Query("time") String time,
                                       @Field("data") String data);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("public/login?")
    Observable<JsonDataBean> Login(@Query("time") String time,
                                   @Field("data") String data);

    /**
     * 退出登录
     */
    @POST("update/quit?")
    Observable<StringDataBean> Logout(@Query("time") String time,
                                      @Query("userId") String userId,
                                      @Query("access-token") String accessToken);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("public/forget?")
    Observable<JsonDataBean> ForgotPassword(@Query("time") String time,
                                            @Field("data") String data);

/********************微信第三方登录************************/

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("trilateral/bind?")
    Observable<BaseBean> BindPhone(@Query("time") String time,
                                   @Field("data") String data);

    /**
     * 检查手机号
     */
    @POST("trilateral/phone?")
    Observable<CheckPhone> CheckPhone(@Query("time") String time,
                                      @Query("phone") String phone);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("trilateral/login?")
    Observable<LoginWeiXin> LoginWinXin(@Query("time") String time,
                                        @Field("data") String data);


    /**
     * 上传图片
     */
    @Multipart
    @POST("public/img?")
    Observable<BaseBean> UpLodeImage(@Query("time") String time,
                                     @PartMap Map<String, RequestBody> params);

    /**
     * 获取个人信息
     */
    @POST("update/index?")
    Observable<UserBean> PersonMessage(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken);

    /**
     * 完善个人信息
     */
    @FormUrlEncoded
    @POST("update/update?")
    Observable<PerfectBean> PerfectPersonalInfo(@Query("time") String time,
                                                @Query("userId") String userId,
                                                @Query("access-token") String accessToken,
                                                @Field("data") String data);

    /**
     * 个人认证
     */
    @FormUrlEncoded
    @POST("identify/person?")
    Observable<BaseBean> ApproveUser(@Query("time") String time,
                                     @Query("userId") String userId,
                                     @Query("access-token") String accessToken,
                                     @Field("data") String data);

    /**
     * 个人微信认证
     */
    @FormUrlEncoded
    @POST("identify/wechat?")
    Observable<BaseBean> ApproveWinXin(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken,
                                       @Field("data") String data);

    /**
     * 企业认证
     */
    @FormUrlEncoded
    @POST("update/enterprise?")
    Observable<BaseBean> CompanyApprove(@Query("time") String time,
                                        @Query("userId") String userId,
                                        @Query("access-token") String accessToken,
                                        @Field("data") String data);

    /**
     * 技能认证
     */
    @FormUrlEncoded
    @POST("identify/technique?")
    Observable<BaseBean> SkillApprove(@Query("time") String time,
                                      @Query("userId") String userId,
                                      @Query("access-token") String accessToken,
                                      @Field("data") String data);

    /**
     * 获取用户信息
     */
    @POST("user/person?")
    Observable<UserMessageBean> UserMessage(@Query("time") String time,
                                            @Query("userId") String userId,
                                            @Query("access-token") String accessToken);

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("update/update?")
    Observable<UseMessage> ChangeUserMessage(@Query("time") String time,
                                             @Query("userId") String userId,
                                             @Query("access-token") String accessToken,
                                             @Field("data") String data);

    /**
     * 需求推送设置
     */
    @FormUrlEncoded
    @POST("update/interest?")
    Observable<StringDataBean> PushPublishDemand(@Query("time") String time,
                                                 @Query("userId") String userId,
                                                 @Query("access-token") String accessToken,
                                                 @Field("data") String data);

    /**
     * 技能推送设置
     */
    @FormUrlEncoded
    @POST("update/skill?")
    Observable<StringDataBean> PushPublishSkill(@Query("time") String time,
                                                @Query("userId") String userId,
                                                @Query("access-token") String accessToken,
                                                @Field("data") String data);

    /**
     * 个人认证接口
     */
    @POST("identify/info?")
    Observable<ApproveUser> getApproveUser(@Query("time") String time,
                                           @Query("userId") String userId,
                                           @Query("access-token") String accessToken);

    /**
     * 企业认证接口
     */
    @POST("identify/company?")
    Observable<CompanyApprove> getApproveCompany(@Query("time") String time,
                                                 @Query("userId") String userId,
                                                 @Query("access-token") String accessToken);

    /**
     * 技能认证接口
     */
    @POST("identify/skill?")
    Observable<SkillApprove> getApproveSkill(@Query("time") String time,
                                             @Query("userId") String userId,
                                             @Query("access-token") String accessToken);

    /**
     * 技能推荐列表
     */
    @FormUrlEncoded
    @POST("skill/recom?")
    Observable<RecommendBean> RecommendList(@Query("time") String time,
                                            @Query("userId") String userId,
                                            @Query("access-token") String accessToken,
                                            @Field("data") String data);


    /**
     * 我的需求列表
     */
    @FormUrlEncoded
    @POST("demand/list?")
    Observable<DemandMangement> DemandList(@Query("time") String time,
                                           @Query("userId") String userId,
                                           @Query("access-token") String accessToken,
                                           @Field("data") String data);

    /**
     * 我的技能列表
     */
    @FormUrlEncoded
    @POST("skill/index?")
    Observable<SkillMangementBean> SkillList(@Query("time") String time,
                                             @Query("userId") String userId,
                                             @Query("access-token") String accessToken,
                                             @Field("data") String data);

    /**
     * 动态
     */
    @POST("dynamic/index?")
    Observable<SkillListBean> SkillList(@Query("time") String time,
                                        @Query("userId") String userId,
                                        @Query("access-token") String accessToken);

    /**
     * 删除技能
     */
    @POST("skill/delete?")
    Observable<BaseBean> DeleteSkill(@Query("time") String time,
                                     @Query("userId") String userId,
                                     @Query("access-token") String accessToken,
                                     @Query("skillId") String skillId);

    /**
     * 技能详情
     */
    @POST("skill/details?")
    Observable<SkillDetailsBean> SkillDetails(@Query("time") String time,
                                              @Query("userId") String userId,
                                              @Query("access-token") String accessToken,
                                              @Query("skillId") String skillId);

    /**
     * 服务详情
     */
    @POST("skill/skill?")
    Observable<SkillDetailsBean> SkillDetailss(@Query("time") String time,
                                               @Query("userId") String userId,
                                               @Query("access-token") String accessToken,
                                               @Query("skillId") String skillId);

    /**
     * 需求地址列表
     */
    @POST("demand/view?")
    Observable<AddressListBean> addressList(@Query("time") String time,
                                            @Query("userId") String userId,
                                            @Query("access-token") String accessToken);

    /**
     * 删除需求地址
     */
    @POST("demand/del?")
    Observable<BaseBean> deleteAddress(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken,
                                       @Query("Id") String Id);

    /**
     * 添加需求地址
     */
    @FormUrlEncoded
    @POST("demand/address?")
    Observable<BaseBean> addAddress(@Query("time") String time,
                                    @Query("userId") String userId,
                                    @Query("access-token") String accessToken,
                                    @Field("data") String data);

    /**
     * 设置默认需求地址
     */
    @POST("demand/set?")
    Observable<BaseBean> defultAddress(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken,
                                       @Query("Id") String Id);

    /**
     * 编辑需求地址
     */
    @FormUrlEncoded
    @POST("demand/update?")
    Observable<BaseBean> changeAddress(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken,
                                       @Field("data") String data);

    /**
     * 技能管理添加技能
     */
    @FormUrlEncoded
    @POST("skill/add?")
    Observable<BaseBean> AddSkill(@Query("time") String time,
                                  @Query("userId") String userId,
                                  @Query("access-token") String accessToken,
                                  @Field("data") String data);

    /**
     * 技能管理停止技能
     */
    @POST("skill/update?")
    Observable<BaseBean> CloseSkill(@Query("time") String time,
                                    @Query("userId") String userId,
                                    @Query("access-token") String accessToken,
                                    @Query("skillId") String skillId);

    /**
     * 删除需求
     */
    @POST("demand/delete?")
    Observable<BaseBean> demandDelete(@Query("time") String time,
                                      @Query("userId") String userId,
                                      @Query("access-token") String accessToken,
                                      @Query("needId") String needId);

    /**
     * 密码修改
     */
    @FormUrlEncoded
    @POST("setting/password?")
    Observable<JsonDataBean> ChangePassword(@Query("time") String time,
                                            @Query("userId") String userId,
                                            @Query("access-token") String accessToken,
                                            @Field("data") String data);

    /**
     * 获取城市id
     */
    @POST("city/obtain?")
    Observable<CityId> getCityId(@Query("time") String time,
                                 @Query("key") String city_name);

    /**
     * 城市区域列表
     */
    @FormUrlEncoded
    @POST("city/area?")
    Observable<AreaListBean> areaList(@Query("time") String time,
                                      @Field("data") String data);


    /**
     * 添加需求
     */
    @FormUrlEncoded
    @POST("demand/new?")
    Observable<BaseBean> AddDemand(@Query("time") String time,
                                   @Query("userId") String userId,
                                   @Query("access-token") String accessToken,
                                   @Field("data") String data);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("order/list?")
    Observable<OrderBean> OrderList(@Query("time") String time,
                                    @Query("userId") String userId,
                                    @Query("access-token") String accessToken,
                                    @Field("data") String data);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("order/details?")
    Observable<OrdersDetailBean> OrderDetails(@Query("time") String time,
                                              @Query("userId") String userId,
                                              @Query("access-token") String accessToken,
                                              @Field("data") String data);

    /**
     * 完成服务
     */
    @POST("order/complete?")
    Observable<BaseBean> FinishServoce(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken,
                                       @Query("orderId") String orderId);

    /**
     * 退款售后
     */
    @FormUrlEncoded
    @POST("order/sale?")
    Observable<BaseBean> saleAfter(@Query("time") String time,
                                   @Query("userId") String userId,
                                   @Query("access-token") String accessToken,
                                   @Field("data") String data);

    /**
     * 评价订单
     */
    @FormUrlEncoded
    @POST("evaluate/evaluate?")
    Observable<BaseBean> evaluateOrder(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken,
                                       @Field("data") String data);

    /**
     * 评价回复
     */
    @FormUrlEncoded
    @POST("evaluate/reply?")
    Observable<StringDataBean> SubmitReply(@Query("time") String time,
                                           @Query("userId") String userId,
                                           @Query("access-token") String accessToken,
                                           @Field("data") String data);

    /**
     * 邀约好友
     */
    @FormUrlEncoded
    @POST("demand/invited?")
    Observable<BaseBean> Invitend(@Query("time") String time,
                                  @Query("userId") String userId,
                                  @Query("access-token") String accessToken,
                                  @Query("needId") String needId,
                                  @Field("data") String data);

    /**
     * 支付订金
     */
    @FormUrlEncoded
    @POST("order/new?")
    Observable<BaseBean> PayMoney(@Query("time") String time,
                                  @Query("userId") String userId,
                                  @Query("access-token") String accessToken,
                                  @Field("data") String data);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("order/new1?")
    Observable<AliPayMoney> PayMoneyAlipay1(@Query("time") String time,
                                            @Query("userId") String userId,
                                            @Query("access-token") String accessToken,
                                            @Field("data") String data);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("order/new?")
    Observable<WeiXinBean> PayMoneyWx(@Query("time") String time,
                                      @Query("userId") String userId,
                                      @Query("access-token") String accessToken,
                                      @Field("data") String data);

    /**
     * 获取微信用户信息
     */
    @GET
    Observable<WeiXinMessageBean> GetWeiXinMessage(@Url String url,
                                                   @Query("access_token") String access_token,
                                                   @Query("openid") String openid,
                                                   @Query("lang") String lang);

    /**
     * 获取openId
     */
    @GET
    Observable<WeiXinBean> GetOpenId(@Url String url,
                                     @Query("appid") String appid,
                                     @Query("secret") String secret,
                                     @Query("code") String code,
                                     @Query("grant_type") String grant_type
    );

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("order/new1?")
    Observable<WeiXinBean> PayMoneyWx1(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken,
                                       @Field("data") String data);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("order/new?")
    Observable<AliPayMoney> PayMoneyAlipay(@Query("time") String time,
                                           @Query("userId") String userId,
                                           @Query("access-token") String accessToken,
                                           @Field("data") String data);

    /**
     * 凭证仲裁
     */
    @FormUrlEncoded
    @POST("order/arbit?")
    Observable<BaseBean> Arbitrament(@Query("time") String time,
                                     @Query("userId") String userId,
                                     @Query("access-token") String accessToken,
                                     @Field("data") String data);

    /**
     * 邀约订单同意拒绝接口
     */
    @POST("order/accept?")
    Observable<BaseBean> acceptOrder(@Query("time") String time,
                                     @Query("userId") String userId,
                                     @Query("access-token") String accessToken,
                                     @Query("orderId") String orderId,
                                     @Query("type") String type);

    /**
     * 删除订单接口
     */
    @POST("order/delete?")
    Observable<BaseBean> enterprise(@Query("time") String time,
                                    @Query("userId") String userId,
                                    @Query("orderId") String orderId,
                                    @Query("access-token") String accessToken);

    /**
     * 取消退款的接口
     */
    @POST("order/evaluate?")
    Observable<BaseBean> evaluate(@Query("time") String time,
                                  @Query("userId") String userId,
                                  @Query("access-token") String accessToken,
                                  @Query("orderId") String orderId);

    /**
     * 订单退款接口
     */
    @FormUrlEncoded
    @POST("order/refund?")
    Observable<BaseBean> refundOrder(@Query("time") String time,
                                     @Query("userId") String userId,
                                     @Query("access-token") String accessToken,
                                     @Field("data") String data);

    /**
     * 需求详情
     */
    @FormUrlEncoded
    @POST("demand/details?")
    Observable<DemandDetils> DemandDetails(@Query("time") String time,
                                           @Query("userId") String userId,
                                           @Query("access-token") String accessToken,
                                           @Query("needId") String needId,
                                           @Field("data") String data
    );

    /**
     * 退款处理接口
     */
    @POST("order/agree?")
    Observable<BaseBean> ReturnMoneyOrder(@Query("time") String time,
                                          @Query("userId") String userId,
                                          @Query("access-token") String accessToken,
                                          @Query("orderId") String orderId,
                                          @Query("type") String type
    );

    /*********
     * 账户信息
     ***/
    @POST("account/info?")
    Observable<BankCard> CardList(@Query("time") String time,
                                  @Query("userId") String userId,
                                  @Query("access-token") String accessToken);

    /*******
     * 修改地址
     ****/
    @FormUrlEncoded
    @POST("update/lng?")
    Observable<BaseBean> ChangeLocation(@Query("time") String time,
                                        @Query("userId") String userId,
                                        @Query("access-token") String accessToken,
                                        @Field("data") String data
    );

    /**
     * 添加银行卡
     ***/
    @FormUrlEncoded
    @POST("account/bank?")
    Observable<BaseBean> AddCardList(@Query("time") String time,
                                     @Query("userId") String userId,
                                     @Query("access-token") String accessToken,
                                     @Field("data") String data
    );

    /***
     * 账户信息
     ****/
    @POST("account/list?")
    Observable<AlipayBean> AlipayList(@Query("time") String time,
                                      @Query("userId") String userId,
                                      @Query("access-token") String accessToken);

    /***
     * 添加支付宝
     ****/
    @FormUrlEncoded
    @POST("account/alipay?")
    Observable<BaseBean> AddAlipayList(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken,
                                       @Field("data") String data
    );

    /***
     * 删除银行卡
     ****/
    @POST("account/card?")
    Observable<BaseBean> DeleteCard(@Query("time") String time,
                                    @Query("userId") String userId,
                                    @Query("access-token") String accessToken);

    /***
     * 删除支付宝
     ****/
    @POST("account/delete?")
    Observable<BaseBean> DeleteZhifubao(@Query("time") String time,
                                        @Query("userId") String userId,
                                        @Query("access-token") String accessToken);

    /*****
     * 拉入黑名单
     ****/
    @POST("user/block?")
    Observable<JsonDataBean> PullBlack(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("peerId") String peerId,
                                       @Query("access-token") String accessToken);

    /*****
     * 黑名单列表
     ****/
    @FormUrlEncoded
    @POST("setting/index?")
    Observable<BlankListBean> BlankList(@Query("time") String time,
                                        @Query("userId") String userId,
                                        @Query("access-token") String accessToken,
                                        @Field("data") String data

    );

    /*****
     * 移除黑名单
     *****/
    @FormUrlEncoded
    @POST("setting/open?")
    Observable<BaseBean> SettingTime(@Query("time") String time,
                                     @Query("userId") String userId,
                                     @Query("access-token") String accessToken,
                                     @Field("data") String data

    );

    /*****
     * 清空解除黑名单
     *****/
    @POST("setting/empty?")
    Observable<BaseBean> CleanList(@Query("time") String time,
                                   @Query("userId") String userId,
                                   @Query("access-token") String accessToken);

    /*****
     * 发送Token
     *****/
    @POST("public/token?")
    Observable<BaseBean> getToken(@Query("time") String time,
                                  @Query("userId") String userId);

    /*****
     * 获取服务器时间
     *****/
    @POST("index/time")
    Observable<TimeBean> getData();

    /*****
     * 收起标识
     ****/
    @POST("setting/read?")
    Observable<BaseBean> ReadMessage(@Query("time") String time,
                                     @Query("userId") String userId,
                                     @Query("access-token") String accessToken,
                                     @Query("readId") String readId
    );

    /*****
     * 我的消息未读消息数
     ******/
    @POST("setting/num?")
    Observable<BaseBean> getMessageNum(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken);

    /*****
     * 查询黑名单状态
     *****/
    @POST("user/reported?")
    Observable<ReportBean> GetReportInfo(@Query("time") String time,
                                         @Query("userId") String userId,
                                         @Query("otherId") String otherId,
                                         @Query("access-token") String accessToken);

    /*****
     * 我收的
     ****/
    @POST("user/num?")
    Observable<NumBean> getNum(@Query("time") String time,
                               @Query("userId") String userId,
                               @Query("access-token") String accessToken);

    /*****
     * 举报
     ****/
    @FormUrlEncoded
    @POST("user/report?")
    Observable<StringDataBean> Report(@Query("time") String time,
                                      @Query("userId") String userId,
                                      @Query("peerId") String peerId,
                                      @Query("access-token") String accessToken,
                                      @Field("data") String data

    );

    /*****
     * 意见反馈
     *****/
    @FormUrlEncoded
    @POST("setting/feedback?")
    Observable<BaseBean> FeedBack(@Query("time") String time,
                                  @Query("userId") String userId,
                                  @Query("access-token") String accessToken,
                                  @Field("data") String data

    );

    /*****
     * 系统消息
     ****/
    @FormUrlEncoded
    @POST("setting/system?")
    Observable<SystemBean> SystemMessageList(@Query("time") String time,
                                             @Query("userId") String userId,
                                             @Query("access-token") String accessToken,
                                             @Field("data") String data

    );

    /*****
     * 关于招师傅
     *****/
    @POST("public/about?")
    Observable<MoneyTimeBean> getOverDate(@Query("time") String time);

    /*****
     * 账户流水
     *****/
    @FormUrlEncoded
    @POST("account/details?")
    Observable<AccountLog> AccountLog(@Query("time") String time,
                                      @Query("userId") String userId,
                                      @Query("access-token") String accessToken,
                                      @Field("data") String data);

    /*****
     * 商家提现
     *****/
    @FormUrlEncoded
    @POST("account/withdraw?")
    Observable<BaseBean> getMoney(@Query("time") String time,
                                  @Query("userId") String userId,
                                  @Query("access-token") String accessToken,
                                  @Field("data") String data);

    /*****
     * 用户提现
     *****/
    @FormUrlEncoded
    @POST("account/withdraw1?")
    Observable<BaseBean> getMoney1(@Query("time") String time,
                                   @Query("userId") String userId,
                                   @Query("access-token") String accessToken,
                                   @Field("data") String data);
    /*****
     * 商家提现余额
     *****/
    @FormUrlEncoded
    @POST("account/withdraw3?")
    Observable<BaseBean> getMoney3(@Query("time") String time,
                                   @Query("userId") String userId,
                                   @Query("access-token") String accessToken,
                                   @Field("data") String data);

    /*****
     * 优惠券
     * ********/
    @FormUrlEncoded
    @POST("coupon/index?")
    Observable<CouponBean> CouponList(@Query("time") String time,
                                      @Query("userId") String userId,
                                      @Query("access-token") String accessToken,
                                      @Field("data") String data);

    /*****
     * 动态图片类目
     *****/
    @POST("public/custom?")
    Observable<TotalClassificationBean> GetClassification(@Query("time") String time);

    /*****
     * 动态添加类目
     ******/
    @FormUrlEncoded
    @POST("demand/classify?")
    Observable<StringDataBean> AddClassification(@Query("time") String time,
                                                 @Query("userId") String userId,
                                                 @Query("access-token") String accessToken,
                                                 @Field("data") String data);

    /****
     * 动态列表
     ***/
    @FormUrlEncoded
    @POST("dynamic/list?")
    Observable<DynamicsBean> GetDynamicsInfo(@Query("time") String time,
                                             @Query("userId") String userId,
                                             @Query("access-token") String accessToken,
                                             @Field("data") String data);

    /******
     * 动态改变赞的状态
     ******/
    @POST("dynamic/like?")
    Observable<StringDataBean> HisActivityPraise(@Query("time") String time,
                                                 @Query("userId") String userId,
                                                 @Query("photoId") String photoId,
                                                 @Query("access-token") String accessToken);

    /****
     * 删除动态
     ***/
    @POST("dynamic/delete?")
    Observable<BaseBean> DeletePhoto(@Query("time") String time,
                                     @Query("userId") String userId,
                                     @Query("access-token") String accessToken,
                                     @Query("photoId") String photoId);

    /****
     * 动态发布
     ***/
    @FormUrlEncoded
    @POST("dynamic/issue?")
    Observable<BaseBean> AddPhotoAlbum(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken,
                                       @Field("data") String data);

    /****
     * 圈子列表
     ***/
    @FormUrlEncoded
    @POST("user/photo?")
    Observable<PhotoBean> PhotoAlbumList(@Query("time") String time,
                                         @Query("userId") String userId,
                                         @Query("access-token") String accessToken,
                                         @Field("data") String data);

    /****
     * 他人主页的技能页面
     ***/
    @FormUrlEncoded
    @POST("user/skill?")
    Observable<HisSkillBean> GetHisHomepageFragmentInfo(@Query("time") String time,
                                                        @Query("userId") String userId,
                                                        @Query("skillId") String skillId,
                                                        @Query("access-token") String accessToken,
                                                        @Field("data") String data);

    /*****
     * 他人主页动态数字改变
     ******/
    @POST("user/like?")
    Observable<StringDataBean> HisHomePagePraise(@Query("time") String time,
                                                 @Query("userId") String userId,
                                                 @Query("otherId") String otherId,
                                                 @Query("access-token") String accessToken);

    /*****
     * 他人主页头部信息
     *****/
    @FormUrlEncoded
    @POST("user/others?")
    Observable<HisHomePageBean> GetHisHomepageInfo(@Query("time") String time,
                                                   @Query("userId") String userId,
                                                   @Query("access-token") String accessToken,
                                                   @Field("data") String data);

    /******
     * 定制成功
     *****/
    @FormUrlEncoded
    @POST("user/index?")
    Observable<JsonDataBean> MadeCustom(@Query("time") String time,
                                        @Query("userId") String userId,
                                        @Query("access-token") String accessToken,
                                        @Field("data") String data);

    /**
     * 我关注的
     ***/
    @FormUrlEncoded
    @POST("user/attention?")
    Observable<FansBean> AttentionList(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken,
                                       @Field("data") String data);

    /**
     * 关注我的
     ***/
    @FormUrlEncoded
    @POST("user/fans?")
    Observable<FansBean> FansList(@Query("time") String time,
                                  @Query("userId") String userId,
                                  @Query("access-token") String accessToken,
                                  @Field("data") String data);

    /******
     * 关注接口
     ********/
    @FormUrlEncoded
    @POST("attent/attent?")
    Observable<JsonDataBean> Attention(@Query("time") String time,
                                       @Query("userId") String userId,
                                       @Query("access-token") String accessToken,
                                       @Field("data") String data);

    /******
     * 取消关注接口
     ********/
    @FormUrlEncoded
    @POST("attent/attent?")
    Observable<AttentionBean> CancelAttention(@Query("time") String time,
                                              @Query("userId") String userId,
                                              @Query("access-token") String accessToken,
                                              @Field("data") String data);

    /****
     * 支付宝认证
     ***/
    @FormUrlEncoded
    @POST("account/pay?")
    Observable<AliPayMoney> ApproveAlipay(@Query("time") String time,
                                          @Query("userId") String userId,
                                          @Query("access-token") String accessToken,
                                          @Field("data") String data);

    /***
     * 支付宝认证商家重试
     ***/
    @FormUrlEncoded
    @POST("account/pay1?")
    Observable<AliPayMoney> ApproveAlipay1(@Query("time") String time,
                                           @Query("userId") String userId,
                                           @Query("access-token") String accessToken,
                                           @Field("data") String data);

    /***
     * 微信认证
     ***/
    @FormUrlEncoded
    @POST("account/pay?")
    Observable<WeiXinBean> PayMoneyWeiXin(@Query("time") String time,
                                          @Query("userId") String userId,
                                          @Query("access-token") String accessToken,
                                          @Field("data") String data);

    /***
     * 微信认证商家重试接口
     ***/
    @FormUrlEncoded
    @POST("account/pay1?")
    Observable<WeiXinBean> PayMoneyWeiXin1(@Query("time") String time,
                                           @Query("userId") String userId,
                                           @Query("access-token") String accessToken,
                                           @Field("data") String data);

    /***
     * 银行卡认证
     ***/
    @FormUrlEncoded
    @POST("account/payzh?")
    Observable<WeiXinBean> PayMoneyZhanghu(@Query("time") String time,
                                           @Query("userId") String userId,
                                           @Query("access-token") String accessToken,
                                           @Field("data") String data);

    /***
     * 完成订单
     ***/
    @FormUrlEncoded
    @POST("order/finish?")
    Observable<BaseBean> FinishOrder(@Query("time") String time,
                                     @Query("userId") String userId,
                                     @Query("access-token") String accessToken,
                                     @Field("data") String data
    );


    /**
     * 获取手机验证码
     *****/
    @POST("index/index?")
    Observable<JsonDataBean> Getcode(@Query("time") String time,
                                     @Query("phone") String phone);

    /*********
     * 校验验证码
     ****/
    @POST("index/verify?")
    Observable<JsonDataBean> Verifycode(@Query("time") String time,
                                        @Query("phone") String phone,
                                        @Query("verify") String code);

    /**
     * 招能力鉴权
     *****/
    @POST("point/capacity?")
    Observable<HomeBean> Getcapacity(@Query("time") String time,
                                     @Query("cityid") String city_id,
                                     @Query("sort") String type,
                                     @Query("sex") String sex,
                                     @Query("distance") String distance,
                                     @Query("cert") String cert,
                                     @Query("log") String lng,
                                     @Query("lat") String lat,
                                     @Query("page") String page,
                                     @Query("areaid") String area_id,
                                     @Query("userid") String user_id
    );

    /***
     * 招能力鉴权查询对应类目人数
     ****/
    @POST("point/capacityCate?")
    Observable<HomeBean> GetcapacityCate(@Query("time") String time,
                                         @Query("cityid") String city_id,
                                         @Query("sort") String type,
                                         @Query("sex") String sex,
                                         @Query("distance") String distance,
                                         @Query("cert") String cert,
                                         @Query("log") String lng,
                                         @Query("lat") String lat,
                                         @Query("page") String page,
                                         @Query("areaid") String area_id,
                                         @Query("userid") String user_id,
                                         @Query("cateName") String cateName
    );

    /*****
     * 当前接单人数
     ****/
    @POST("point/countorder?")
    Observable<HomeBean> Getcountorder(@Query("time") String time,
                                       @Query("cityid") String city_id,
                                       @Query("sort") String type,
                                       @Query("sex") String sex,
                                       @Query("distance") String distance,
                                       @Query("cert") String cert,
                                       @Query("log") String lng,
                                       @Query("lat") String lat,
                                       @Query("page") String page,
                                       @Query("areaid") String area_id,
                                       @Query("userid") String user_id
    );

    /**
     * 版本更新
     */
    @POST("public/versions?")
    Observable<UpdateVersion> updateVersion(@Query("time") String time);
}
