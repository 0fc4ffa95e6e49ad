/*
 * Shows the user's virtual coin balance and a paged history of coin records. The records are
 * loaded from the server into five parallel lists that back a RecyclerView adapter. onCreate picks
 * a layout and fills the header from intent extras, then findViews must run before any request
 * because it creates the lists the callbacks append to. The initial request (type 0) builds the
 * adapter, scrolling to the bottom sends load-more requests (type 1) that append the next page,
 * and pull-to-refresh clears the lists and reloads page 1. A short or empty page appends a footer
 * row marked by itemType 1, after which isBottom blocks further load-more requests.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.adapter.MKUserVirtualCoinRCVAdapter;
import com.mk.overseas.sdk.http.MKAsyncHttpResponseHandler;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKVirtualCoinListMethod;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MKUserVirtualCoinActivity extends MKBaseActivity {

	private Context mContext;

	private SwipeRefreshLayout mk_swipeRefreshLayout;
	private RecyclerView mk_recyclerView;
	private LinearLayout mk_back_ll;
	private TextView mk_user_center_virtual_coin_num_tv, mk_user_center_virtual_coin_tv, mk_user_virtual_coin_network_error_tv;
	private RelativeLayout mk_user_virtual_coin_network_error_rl, mk_user_virtual_coin_cover_rl;
	private ImageView mk_user_center_virtual_coin_img, mk_user_center_virtual_coin_explain_img, mk_back_img;

	/**
	 * Parallel per-row lists shared by reference with the adapter, where row i uses index i of
	 * each. A footer row is appended to typeList, otherTypeList and itemType only, so timeList and
	 * numList stay one entry shorter once the footer exists.
	 */
	private List<Integer> typeList, otherTypeList;
	private List<Integer> itemType;
	private List<String> timeList, numList;
	private MKUserVirtualCoinRCVAdapter mkUserVirtualCoinRCVAdapter;

	/**
	 * Next page to request: it starts at 1, advances after each non-empty page, and
	 * pull-to-refresh resets it to 1 and then leaves it at 2.
	 */
	private int page = 1;

	/**
	 * isBottom stops load-more once the footer is shown. isFirsstRequest swallows one
	 * bottom-reached scroll event if it arrives before the initial request succeeds.
	 */
	private Boolean isBottom = false, isFirsstRequest = true;

	private String desc, virtual_coin_name, virtual_coin_icon;
	private int virtual_coin_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation 0 selects the portrait layouts, matching the sensor-portrait request in
		// onResume. Company entity "3" selects one layout family and any other value selects the
		// neorigin family.
		if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
            if("3".equals(MKOverseasSDK.getInstance().getCompany_entity())) {
                setContentView(MKResourceUtil.getLayout(this,"mk_user_center_virtual_coin_activity"));
            } else {
                setContentView(MKResourceUtil.getLayout(this,"mk_user_center_virtual_coin_neorigin_activity"));
            }
		} else {
            if("3".equals(MKOverseasSDK.getInstance().getCompany_entity())) {
                setContentView(MKResourceUtil.getLayout(this,"mk_user_center_virtual_coin_activity_landscape"));
            } else {
                setContentView(MKResourceUtil.getLayout(this,"mk_user_center_virtual_coin_neorigin_activity_landscape"));
            }
		}
		mContext = this;
		desc = getIntent().getStringExtra("desc");
		virtual_coin_name = getIntent().getStringExtra("virtual_coin_name");
		virtual_coin_icon = getIntent().getStringExtra("virtual_coin_icon");
		// The balance defaults to 0 when the extra is absent.
		virtual_coin_num = getIntent().getIntExtra("virtual_coin_num", 0);
		// Order matters: findViews uses the extras read above and creates the lists that the
		// request's callbacks append to.
		findViews();
		setListeners();
		// Type 0 marks the initial load, so a failure shows the error view instead of redrawing
		// the adapter.
		getVirtualCoinList(0);
	}

	private void findViews() {
		mk_back_ll = (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_back_ll"));
		mk_back_img = (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_back_img"));
		mk_user_center_virtual_coin_explain_img = (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_user_center_virtual_coin_explain_img"));
		mk_user_center_virtual_coin_img = (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_user_center_virtual_coin_img"));
		mk_user_center_virtual_coin_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_user_center_virtual_coin_tv"));
		mk_user_center_virtual_coin_num_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_user_center_virtual_coin_num_tv"));
		mk_user_virtual_coin_network_error_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_user_virtual_coin_network_error_tv"));
		mk_user_virtual_coin_network_error_rl = (RelativeLayout) findViewById(MKResourceUtil.getId(mContext, "mk_user_virtual_coin_network_error_rl"));
		mk_user_virtual_coin_cover_rl = (RelativeLayout) findViewById(MKResourceUtil.getId(mContext, "mk_user_virtual_coin_cover_rl"));
		// Underlines the error text, which also serves as the retry button.
		mk_user_virtual_coin_network_error_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		Glide.with(mContext).load(virtual_coin_icon).into(mk_user_center_virtual_coin_img);
		mk_user_center_virtual_coin_tv.setText(virtual_coin_name + ":");
		mk_user_center_virtual_coin_num_tv.setText(virtual_coin_num + "");
		mk_swipeRefreshLayout = (SwipeRefreshLayout) findViewById(MKResourceUtil.getId(mContext, "mk_swipeRefreshLayout"));
		mk_recyclerView = (RecyclerView) findViewById(MKResourceUtil.getId(mContext, "mk_recyclerView"));
		typeList = new ArrayList<>();
		otherTypeList = new ArrayList<>();
		itemType = new ArrayList<>();
		timeList = new ArrayList<>();
		numList = new ArrayList<>();
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mk_recyclerView.setLayoutManager(manager);
		mk_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getVirtualCoinListRefresh();
			}
		});
		mk_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// canScrollVertically(1) turns false once the list can't move further down,
				// meaning the last row is on screen.
				if (!recyclerView.canScrollVertically(1)) {
					MKLogger.i(TAG, "onScrolled:");
					// 滚动到达底部
					if (!isFirsstRequest) {
						// After the initial success, each bottom event requests the next page
						// unless the footer is already shown.
						if (!isBottom) {
							getVirtualCoinList(1);
						}
					} else {
						isFirsstRequest = false;
					}
				}
			}
		});
	}

	private void setListeners() {
		mk_back_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		mk_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		mk_user_virtual_coin_network_error_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Retry reuses type 0 and the current page, which is still 1 if the initial load
				// never succeeded.
				getVirtualCoinList(0);
			}
		});
		mk_user_center_virtual_coin_explain_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MKOverseasSDK.getInstance().goUserVirtualCoinDescActivity(desc);
			}
		});
	}

	/**
	 * requestDataType 0 is the initial load or a retry, and 1 is load-more. Both append the page
	 * numbered by page to the shared lists.
	 */
	private void getVirtualCoinList(int requestDataType) {
		MKVirtualCoinListMethod method = new MKVirtualCoinListMethod();
		method.page = page + "";
		method.uuid = (String) MKSharedPreferencesUtil.getParam(mContext, "uuid", "");
		method.token = (String) MKSharedPreferencesUtil.getParam(mContext, "token", "");
		method.postOrder(mContext, new MKLoadingHandler(this) {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				MKLogger.i(TAG, "getVirtualCoinList:" + content);
				try {
					JSONObject jsonObject = new JSONObject(content);
					// optInt returns 0 when "error" is missing, so a reply without that key counts
					// as success.
					if (jsonObject.optInt("error") == 0) {
						JSONArray dataArray = jsonObject.getJSONArray("data");
						// An empty load-more page adds the footer only once, and later empty pages
						// just redraw. An empty initial page shows the error view.
						if (dataArray == null || dataArray.length() == 0) {
							if (requestDataType == 1) {
								if (!isBottom) {
									isBottom = true;
									itemType.add(1);
									typeList.add(1);
									otherTypeList.add(1);
									refreshAdapter();
								} else {
									refreshAdapter();
								}
							} else {
								networkErrorVisibility();
							}
							return;
						}
						// Advances only after a non-empty page, so a failed or empty request asks
						// for the same page next time.
						page++;
						for (int i = 0; i < dataArray.length(); i++) {
							JSONObject dataInfo = dataArray.getJSONObject(i);
							typeList.add(dataInfo.getInt("type"));
							otherTypeList.add(dataInfo.getInt("other_type"));
							itemType.add(0);
							timeList.add(dataInfo.getString("create_time"));
							numList.add(dataInfo.getString("num"));
						}
						if (requestDataType == 0) {
							isFirsstRequest = false;
							mk_user_virtual_coin_network_error_rl.setVisibility(View.GONE);
							mk_user_virtual_coin_cover_rl.setVisibility(View.GONE);
							mk_swipeRefreshLayout.setVisibility(View.VISIBLE);
							mk_recyclerView.setVisibility(View.VISIBLE);
							// Example: an initial page of 8 rows gives a typeList size of 8, which
							// is under 12, so a footer is appended (9 rows) and load-more is
							// disabled. With 12 rows there is no footer, and page 2 is fetched on
							// the next bottom scroll.
							if (typeList.size() < 12) {
								isBottom = true;
								itemType.add(1);
								typeList.add(1);
								otherTypeList.add(1);
							}
							// The adapter is built only here, on a successful initial load. Other
							// paths reuse it through refreshAdapter.
							mkUserVirtualCoinRCVAdapter = new MKUserVirtualCoinRCVAdapter(mContext, itemType, typeList, otherTypeList, timeList, numList);
							mk_recyclerView.setAdapter(mkUserVirtualCoinRCVAdapter);
						} else {
							// Load-more checks this page's length, not the total. For example,
							// with 12 rows shown, a second page of 5 rows gives 17 rows plus a
							// footer.
							if (dataArray.length() < 12) {
								isBottom = true;
								itemType.add(1);
								typeList.add(1);
								otherTypeList.add(1);
							}
							refreshAdapter();
						}
					} else {
						// On a server error, the initial load shows the error view, while
						// load-more keeps the existing rows and just redraws.
						if (requestDataType == 0) {
							networkErrorVisibility();
						} else {
							refreshAdapter();
						}
					}
				} catch (JSONException e) {
					if (requestDataType == 0) {
						networkErrorVisibility();
					} else {
						refreshAdapter();
					}
				}
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				MKLogger.i(TAG, "onFailure:" + requestDataType);
				if (requestDataType == 0) {
					networkErrorVisibility();
				} else {
					refreshAdapter();
				}
			}
		});
	}

	/**
	 * Pull-to-refresh reloads page 1 and replaces the list contents in place, keeping the same
	 * list objects the adapter holds.
	 */
	private void getVirtualCoinListRefresh() {
		page = 1;
		MKVirtualCoinListMethod method = new MKVirtualCoinListMethod();
		method.page = "1";
		method.uuid = (String) MKSharedPreferencesUtil.getParam(mContext, "uuid", "");
		method.token = (String) MKSharedPreferencesUtil.getParam(mContext, "token", "");
		method.postOrder(new MKAsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				MKLogger.i(TAG, "getVirtualCoinListRefresh:" + content);
				// Stops the spinner before parsing so that it ends even when the JSON fails to
				// parse.
				mk_swipeRefreshLayout.setRefreshing(false);
				try {
					JSONObject jsonObject = new JSONObject(content);
					if (jsonObject.optInt("error") == 0) {
						JSONArray dataArray = jsonObject.getJSONArray("data");
						if (dataArray == null) {
							refreshAdapter();
							return;
						}
						// Clears the lists instead of reallocating them so that the adapter's
						// references stay valid.
						typeList.clear();
						otherTypeList.clear();
						timeList.clear();
						numList.clear();
						itemType.clear();
						// page becomes 2, so the next load-more fetches the page after the one
						// just shown.
						page++;
						for (int i = 0; i < dataArray.length(); i++) {
							JSONObject dataInfo = dataArray.getJSONObject(i);
							typeList.add(dataInfo.getInt("type"));
							otherTypeList.add(dataInfo.getInt("other_type"));
							itemType.add(0);
							timeList.add(dataInfo.getString("create_time"));
							numList.add(dataInfo.getString("num"));
						}
						// Recomputes the footer: fewer than 12 rows marks the end, and an empty
						// reply leaves only the footer. A full page clears isBottom and so
						// re-enables the load-more that an earlier footer had disabled.
						if (typeList.size() < 12) {
							isBottom = true;
							itemType.add(1);
							typeList.add(1);
							otherTypeList.add(1);
						} else {
							isBottom = false;
						}
						refreshAdapter();
					} else {
						refreshAdapter();
					}
				} catch (JSONException e) {
					// Unlike a network failure, which keeps the old rows, unparseable refresh data
					// switches to the error view.
					networkErrorVisibility();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				mk_swipeRefreshLayout.setRefreshing(false);
				refreshAdapter();
			}
		});
	}

	/**
	 * Replaces the list and the cover layout with the error layout, whose underlined text retries
	 * the initial load.
	 */
	private void networkErrorVisibility() {
		mk_recyclerView.setVisibility(View.GONE);
		mk_swipeRefreshLayout.setVisibility(View.GONE);
		mk_user_virtual_coin_cover_rl.setVisibility(View.GONE);
		mk_user_virtual_coin_network_error_rl.setVisibility(View.VISIBLE);
	}

	/**
	 * Points the adapter at the current lists and redraws every row. Because all updates clear and
	 * append in place, the assignments leave the adapter holding the same objects, and
	 * notifyDataSetChanged does the visible work.
	 */
	private void refreshAdapter() {
		mkUserVirtualCoinRCVAdapter.typeList = typeList;
		mkUserVirtualCoinRCVAdapter.otherTypeList = otherTypeList;
		mkUserVirtualCoinRCVAdapter.timeList = timeList;
		mkUserVirtualCoinRCVAdapter.numList = numList;
		mkUserVirtualCoinRCVAdapter.itemType = itemType;
		mkUserVirtualCoinRCVAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// API 26 is skipped because on that release Android throws when a translucent or floating
		// activity requests a fixed orientation. A value of 0 means portrait, and any other value
		// means landscape.
		if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
			if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		}
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// The system clears the hide-navigation flags after user interaction, so they are
			// re-applied each time the window regains focus.
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}
}
