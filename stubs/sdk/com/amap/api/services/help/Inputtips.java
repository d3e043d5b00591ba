package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;

import stub.DeviceSettings;

/**
 * Stand-in for the AMap search SDK: 从设置文件的地点表 (place.N = 名称|城市|区|地址|纬度|经度) 中找名称含关键字的地点,
 * 限定城市时只取该城市的; 结果在主线程交给监听器, 返回码 AMapException.CODE_AMAP_SUCCESS 表示成功。
 */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        Properties p = DeviceSettings.load();
        TreeMap<String, String> places = new TreeMap<>();
        for (String k : p.stringPropertyNames()) {
            if (k.startsWith("place.")) {
                places.put(k, p.getProperty(k));
            }
        }
        String city = query.city == null ? "" : query.city.replace("市", "");
        for (String v : places.values()) {
            String[] f = v.split("\\|");
            if (f.length < 6 || query.keyword == null || query.keyword.isEmpty()
                    || !f[0].contains(query.keyword)
                    || (query.cityLimit && !f[1].replace("市", "").equals(city))) {
                continue;
            }
            tips.add(new Tip(f[0], f[2], f[3],
                    new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5]))));
        }
        // The callback always reports success, even when nothing matches. The real SDK searches
        // online and can report failures with other codes.
        DeviceSettings.later(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
