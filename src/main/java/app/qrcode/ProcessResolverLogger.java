/*
 * Logs the subclass-set name under the PROCESS_RESOLVER tag on visibility changes, only while
 * LogOptFlag.logOptFlag is non-zero; onShown writes the completion message and onHidden the start
 * message.
 */
package app.qrcode;

import com.velbeno.utility.Log;

import app.lifecycle.visibility.VisibilityListener;

import app.startup2.LogOptFlag;

/**
 * @description 	解析处理器日志
 */
public class ProcessResolverLogger implements VisibilityListener {
    // =========== 变量
    public String name;

    // =========== 对外的函数
    @Override
    public void onShown() {
        if (LogOptFlag.logOptFlag != 0) {
            Log.g("PROCESS_RESOLVER", "执行完成:" + this.name);
        }
    }

    @Override
    public void onHidden() {
        if (LogOptFlag.logOptFlag != 0) {
            Log.g("PROCESS_RESOLVER", "开始执行:" + this.name);
        }
    }
}
