package app.evmero.report;

import com.kwai.evmero.page.PageRecord;

/**
 * Callback taking a page record with its count, index and flag details.
 */
public interface PageRecordCallback
{
	void onPageRecorded(
			PageRecord record,
			int totalPageCount,
			int currentPageIndex,
			Integer realCurrentIndex,
			Integer previousPageIndex,
			Long inNano,
			boolean isFirstPage,
			boolean isActivityClose);
}
