// Stands in for AMap navigation's progress callback (com.amap.api.navi.INaviInfoCallback); the code only passes null.
package com.amap.api.navi;

public interface INaviInfoCallback {
}
