package app.qrscan.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.qrcode.QRCodeResolver;

import app.startup2.LogOptFlag;

import com.velbeno.utility.Log;

import qrrequest.ResolverConfig;

import app.context.AppContextHolder;

import java.util.HashMap;
import java.util.Set;
import java.util.regex.Pattern;

    public class ZalnedexFaradayResolver extends QRCodeResolver {

        public final String tag = ZalnedexFaradayResolver.class.getSimpleName();
        public final Pattern pattern = Pattern.compile("kwai://tachikomafaraday");
        public Activity activity;
        public ResolverConfig request;

        public ZalnedexFaradayResolver() {
            // Sets the urlRegex field inherited from QRCodeResolver.
            urlRegex = "kwai";
        }

        @Override
        public boolean canHandle(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ResolverConfig request) {
            // find() matches the marker anywhere in the code; a null code is rejected first.
            return AppContextHolder.get().isTestChannel() && request.getQRCodeResult() != null
                    && pattern.matcher(request.getQRCodeResult()).find();
        }

        @Override
        public boolean handle(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ResolverConfig request) {
            this.activity = activity;
            this.request = request;

            String url = request.getQRCodeResult();
            HashMap<String, String> tkParas = new HashMap<>();
            try {
                Uri tkUri = Uri.parse(url);
                Set<String> queryParameterNames = tkUri.getQueryParameterNames();
                // getQueryParameter returns the first value for a key, so a repeated key such as
                // a=1&a=2 keeps only 1. A code without a query yields an empty map.
                for (String key : queryParameterNames) {
                    tkParas.put(key, tkUri.getQueryParameter(key));
                }
            } catch (Exception e) {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.debug(tag, e.toString());
                }
            }
            try {
                StringBuilder uriBuilder = new StringBuilder();
                boolean isStart = true;
                // HashMap order is not defined, so parameters may come out in a different order
                // than scanned. Example: ?a=1&b=2 may become zalnedex?b=2&a=1.
                for (String key : tkParas.keySet()) {
                    if (!isStart) {
                        uriBuilder.append("&");
                    }else{
                        isStart=false;
                    }
                    uriBuilder.append(Uri.encode(key));
                    uriBuilder.append("=");
                    uriBuilder.append(Uri.encode(tkParas.get(key)));
                }
                url = "kwai://zalnedex?" + uriBuilder.toString();
                // The class is looked up by name at run time. In a build without that class this
                // line throws, the error is caught below, and no activity starts.
                Class tkFaradayActivityClass = Class.forName("com.zalnedex.debug.FaraDay.FaraDayDebugActivity");
                Intent linkIntent = new Intent(activity, tkFaradayActivityClass);
                linkIntent.setData(Uri.parse(url));
                activity.startActivity(linkIntent);
            } catch (Throwable e) {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.e(tag, "创建回放失败", e);
                }
            }
            return true;
        }

        @Override
        public String getActionName() {
            return "KwaiTKFaraday";
        }

        @Override
        public int getPriority() {
            return 4;
        }

        @Override
        public int getLevel() {
            return 2;
        }
    }
