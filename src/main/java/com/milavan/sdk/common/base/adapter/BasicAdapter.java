/*
 * ListView adapter for a paged list of Parcelable items loaded through Volley JSON requests. After
 * the loaded items it may show one extra status row: PENDING, ERROR, LOADING or EMPTY. Which row
 * appears depends on the pending, error, request and isEnd fields. Drawing the LOADING row fetches
 * the next page, so scrolling to the end drives paging. Responses append items, update the end
 * flag and next index, clear the request and refresh the list. reset, setDone and setEmpty cancel
 * the in-flight request by its tag.
 */
package com.milavan.sdk.common.base.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.CPJsonObjectRequest;
import com.milavan.sdk.common.module.ResultList;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.user.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public abstract class BasicAdapter<T extends Parcelable> extends BaseAdapter implements CPJsonObjectRequest.RequestHandler {

	private final ArrayList<T> list = new ArrayList<T>();
	private int recordCount;
	private Object error;
	private JsonObjectRequest request;
	private boolean isEnd;
	private boolean pending;
	/**
	 * Server-given start for the next page. When it is 0 the current list size is used instead.
	 */
	private long nextStartIndex;


	public static final Object ERROR_ITEM = "ERROR";

	private final View.OnClickListener errorRetry = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			retry();
		}
	};
	private Context context;

	public BasicAdapter(Context ctx) {
		context = ctx;
	}

	public List<T> getList() {
		return Collections.unmodifiableList(list);
	}

	protected abstract String getRequest(long nextStartIndex);

	public int getRecordCount() {
		return recordCount;
	}

	public boolean isPending() {
		return pending;
	}

	@Override
	public boolean isEmpty() {
		return isEnd && list.size() == 0;
	}

	public boolean isEnd() {
		return isEnd;
	}

	@Override
	public int getCount() {
		// At most one status row follows the items. For example, with 3 items, no request, no
		// error and isEnd false, the count is 4 and position 3 becomes LOADING. When isEnd is true
		// with no items, the count is 1, showing only the EMPTY row.
		int i;
		if (pending) {
			i = list.size() + 1;
		} else if (request != null) {
			i = list.size() + 1;
		} else if (!isEmpty()) {
			if (error != null) {
				i = list.size() + 1;
			} else {
				i = list.size() + (isEnd() ? 0 : 1);
			}
		} else {
			i = 1;
		}
		return i;
	}
	
	/**
	 * 获取指定位置的数据
	 */
	@Override
	public Object getItem(int position) {
		// The status strings are compared by identity (==) in getView and isEnabled. That works
		// only because these are interned literals, so any new marker must also be returned as a
		// literal.
		return position < list.size()
				? list.get(position)
				: isPending()
						? "PENDING"
						: error != null
							? "ERROR"
							: request != null
								? "LOADING"
								: isEmpty() ? "EMPTY" : "LOADING";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
    public int getItemViewType(int position) {
		Object o = getItem(position);
		// Item rows use type 0 and every status row uses type 1, matching getViewTypeCount of 2.
		return o instanceof Parcelable ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		Object o = getItem(position);
		// The ERROR row stays enabled so taps can reach its retry listener.
		return o != "LOADING" && o != "PENDING" && o != "EMPTY";
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object o = getItem(position);
		View v;
		if (o instanceof Parcelable) {
			v = getView((T) o, convertView, parent, position);
		} else if (o == "LOADING") {
			// Drawing the LOADING row is what starts the next page. The null check stops repeated
			// redraws from starting duplicate requests.
			if (request == null) {
				loadNextPage();
			}
			v = getLoadingView(parent);
		} else if (o == "PENDING") {
			v = getPendingView(parent);
		} else if (o == "ERROR") {
			v = getErrorView(parent);
		} else {
			v = getEmptyView(parent);
		}
		return v;
	}

	protected View getLoadingView(ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.cn_loading_item, parent, false);
	}

	protected View getPendingView(ViewGroup parent) {
		return getLoadingView(parent);
	}

	protected View getErrorView(ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.cn_error_item, parent, false);
		v.setOnClickListener(errorRetry);
		return v;
	}

	protected View getEmptyView(ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.cn_empty_item, parent, false);
		((TextView) v.findViewById(android.R.id.empty)).setText(getEmptyText());
		return v;
	}

	protected String getEmptyText() {
		return "列表为空";
	}

	protected abstract View getView(T item, View convertView, ViewGroup parent, int position);

	public void loadNextPage() {
		if (request == null) {
			// For example, after a first page of 20 items whose next index was 0, the next request
			// starts at 20.
			request = CPJsonObjectRequest.generatorLKJsonObjectRequest(getRequest(nextStartIndex > 0 ?nextStartIndex :list.size()), null, this);
			if (request != null) {
				// The request is its own tag, so cancelAll(request) in reset and setDone cancels
				// exactly this request.
				request.setTag(request);
				requestQueue().add(request);
			}
			if (request == null) {
				// When no request could be built, the row switches to PENDING on a later pass of
				// the message loop rather than inside the current call. new Handler() needs a
				// Looper on the calling thread.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						pending = true;
						notifyDataSetChanged();
					}
				});
			}
		}
	}

	public void retry() {
		// Does nothing unless an error is set. Clearing it means the trailing row is no longer
		// ERROR, and a new page request is started.
		if (error != null) {
			error = null;
			loadNextPage();
			notifyDataSetChanged();
		}
	}

	public void reset() {
		if (request != null) {
			// Cancelling before clearing keeps a late response from appending to the emptied list.
			requestQueue().cancelAll(request);
		}
		request = null;
		pending = false;
		error = null;
		list.clear();
		recordCount = 0;
		nextStartIndex = 0;
		isEnd = false;
		notifyDataSetChanged();
	}

	public Object getError() {
		return error;
	}

	public void setError(Object error) {
		this.pending = false;
		this.error = error;
		notifyDataSetChanged();
	}
	
	public void setDone() {
		if (request != null) {
			requestQueue().cancelAll(request);
		}
		request = null;
		pending = false;
		error = null;
		isEnd = true;
		notifyDataSetChanged();
	}

	public void setEmpty() {
		// After this, isEnd is true and the list is empty, so the adapter shows only the EMPTY
		// row.
		list.clear();
		recordCount = 0;
		nextStartIndex = 0;
		setDone();
	}

	private RequestQueue requestQueue() {
		return CourierSDK.instance().requestQueue();
	}

	public Bundle saveinstanceState() {
		Bundle b = new Bundle();
		if(error != null){
			b.putBoolean("error", true);
		}
		// Only whether an error existed is saved, not its message. The request and pending state
		// are not saved, so a restore resumes paging from the saved index.
		b.putParcelableArrayList("getListData", list);
		b.putInt("recordCount", recordCount);
		b.putBoolean("isEnd",isEnd);
		b.putLong("nextStartIndex",nextStartIndex);
		return b;
	}

	/**
	 * Does not call notifyDataSetChanged; the caller must refresh the list after restoring.
	 */
	public void restoreinstanceState(Bundle b) {
		if(b.getBoolean("error")){
			error = true;
		}
		list.clear();
		ArrayList<T> l = b.getParcelableArrayList("getListData");
		list.addAll(l);
		recordCount = b.getInt("recordCount");
		isEnd = b.getBoolean("isEnd");
		nextStartIndex = b.getLong("nextStartIndex");
	}
	
	@Override
	public void onResponseSuccess(JSONObject data) {
		ResultList<T> arr = parseJSONObject2ResultList(data);
		if (arr == null) {
			Log.e("adapter", "ResultList.List is not found in response");
			// A response without a list ends paging, so no further LOADING row triggers requests.
			isEnd = true;
		} else {
			list.addAll(Arrays.asList(arr.getListData()));
			int rc = arr.getListData().length;
			// recordCount holds the size of the latest non-empty page, not a running total. For
			// example, pages of 20 and then 0 leave it at 20.
			if (rc > 0) {
				recordCount = rc;
			}
			isEnd = arr.isEnd();
			nextStartIndex = arr.getNextIndex();
		}
		error = null;
		request = null;
		notifyDataSetChanged();
	}

	protected abstract ResultList<T> parseJSONObject2ResultList(JSONObject data);

	@Override
	public void onResponseFailed(SimpleMsg errorMsg) {
		request = null;
		// The message text becomes the error, so the trailing row shows ERROR until retry or
		// reset.
		error = errorMsg.getMsg();
		notifyDataSetChanged();
	}

	public void insert(T object,int position){
		list.add(position, object);
		notifyDataSetChanged();
	}
	
	public void remove(T object){
		// Removes the first element equal to object; nothing changes if it is absent, though the
		// list is still refreshed.
		list.remove(object);
		notifyDataSetChanged();
	}	
}
