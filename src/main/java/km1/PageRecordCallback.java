package km1;

import com.kwai.evmero.page.PageRecord;

import java.util.List;

/** Told when the records of the pages shown change. */
public interface PageRecordCallback {
    void onPageRecordsUpdated(List<PageRecord> records);
}
