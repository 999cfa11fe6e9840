package qrrequest;

import androidx.annotation.Nullable;

import java.util.Map;

import app.qrcode.QRCodeResolver;
import io.reactivex.subjects.PublishSubject;
import scanparam.ScanParam;

/**
 * One scanned code on its way through the resolvers: the decoded text, whether it came from an
 * album picture, the page's scan parameters and the listener told how each resolver ended.
 * The setters return this so the scan presenter can build it in one chain.
 */
public class ResolverConfig {

    /** Told when a resolver has handled the code, or failed to. */
    public interface QRCodeLogListener {
        void onResolveError(QRCodeResolver qrCodeResolver);

        void onResolveResult(QRCodeResolver qrCodeResolver, boolean success);
    }

    private String mQRCodeResult;
    private boolean mFromAlbum;
    private QRCodeLogListener mQRCodeLogListener;
    private String mScanSource;
    private ScanParam mScanParam;
    private Map<String, PublishSubject> mQRCodeSubjects;

    public String getQRCodeResult() {
        return mQRCodeResult;
    }

    public ResolverConfig setQRCodeResult(String qrCodeResult) {
        mQRCodeResult = qrCodeResult;
        return this;
    }

    public boolean isFromAlbum() {
        return mFromAlbum;
    }

    public ResolverConfig setFromAlbum(boolean fromAlbum) {
        mFromAlbum = fromAlbum;
        return this;
    }

    @Nullable
    public QRCodeLogListener getQRCodeLogListener() {
        return mQRCodeLogListener;
    }

    public ResolverConfig setQRCodeLogListener(QRCodeLogListener listener) {
        mQRCodeLogListener = listener;
        return this;
    }

    public ResolverConfig setScanSource(String scanSource) {
        mScanSource = scanSource;
        return this;
    }

    @Nullable
    public ScanParam getQRScanParam() {
        return mScanParam;
    }

    public ResolverConfig setScanParams(ScanParam scanParam) {
        mScanParam = scanParam;
        return this;
    }

    public ResolverConfig setQRCodeSubjects(Map<String, PublishSubject> qrCodeSubjects) {
        mQRCodeSubjects = qrCodeSubjects;
        return this;
    }
}
