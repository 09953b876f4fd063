package app.callback3;

/**
 * 布尔值回调接口
 */
public interface BoolCallback {
    
    /**
     * 回调方法，传递布尔值结果
     * 
     * @param data 布尔值参数
     */
    void onResult(boolean data);
}
