/*
 * Shows the About Us screen: the app's version name plus a list of entries fetched from the
 * server, each opening a link in an in-app web page when tapped. init builds the views and
 * adapter, sends request type 1 and shows the waiting view. The shared handler later receives that
 * reply as a Bundle with type, state and content, hides the waiting view, parses the JSON into
 * UsDetailItem objects in arrItems and refreshes MyAdapter. The list, the adapter and the click
 * listener all read the same arrItems list, so rows and taps stay in step by position.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.victory.net.CallUtils;
import org.victory.net.RetrofitUtils;

/**
 * The Back button is wired to this activity's onClick in init, so it must implement the click
 * interface that UIBaseActivity provides.
 */
public class AboutUsActivity extends UIBaseActivity {
    private TextView versionCodeTextView;
    private ListView listView;
    private MyAdapter adapter;
    /**
     * Filled only by the handler after a successful reply; it is created empty in init before the
     * adapter is attached, so getCount is 0 until then.
     */
    private List<UsDetailItem> arrItems;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        init();
    }

    /**
     * Does nothing once mContext is null, so a reply arriving without a context touches no views.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(null != mContext) {
                hideWaitingView();

                int type = msg.getData().getInt("type");
                int state = msg.getData().getInt("state");
                String response = msg.getData().getString("content");

                // state: 0 = ok, 1 = network error, 2 = invalid content
                JSONObject jsContentObj = null;
                // Any state except 1 is re-checked from the content itself: it starts as 2 and
                // becomes 0 only if the text parses as a JSON object. A null or malformed response
                // makes the constructor throw, leaving state 2 and the content-error toast.
                if(state != 1) {
                    state = 2;
                    try {
                        jsContentObj = new JSONObject(response);
                        if (jsContentObj != null)
                            state = 0;
                    } catch (Exception e) {
                    }
                }
                if(state == 1) {
                    Toast.makeText(mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
                } else if(state == 2) {
                    Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
                } else {
                    // Type 1 matches the request id that init passes to RetrofitUtils.Request;
                    // other types fall through with no effect.
                    switch (type) {
                        case 1:
                            try {
                                String result = jsContentObj.getString("result");
                                // The server's result field is compared as a string with
                                // RESULT_OK; any other value shows the server's own msg text
                                // instead.
                                if (result != null && result.equals(GlobalConst.RESULT_OK)) {
                                    JSONArray array = jsContentObj.getJSONArray("aboutUsList");
                                    int length = array.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject obj = array.getJSONObject(i);
                                        UsDetailItem item = new UsDetailItem();
                                        item.setPropertys(obj);
                                        // Items are appended, not replacing earlier ones, so each
                                        // successful reply adds its entries to the list.
                                        arrItems.add(item);
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    String message = jsContentObj.getString("msg");
                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }
        }
    };

    private void init() {
        // The waiting box is raised above the list so that it covers the list while a request is
        // pending, then hidden until showWaitingView is called.
        waitingBox = findViewById(R.id.section_progress);
        waitingBox.bringToFront();
        waitingBox.setVisibility(View.GONE);

        arrItems = new ArrayList<UsDetailItem>();
        findViewById(R.id.btnBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvTitle)).setText(R.string.label_about_us);
        versionCodeTextView = findViewById(R.id.version_code_aboutus_tv);
        versionCodeTextView.setText(""+Utils.getVersionName(this));
        listView = findViewById(R.id.detail_us_lv);
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        // 控件的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String linkPath = arrItems.get(position).toUrl;
                String linkStart = "https://admin.shop-portal.example/weixinpl/mshop/".split("/")[0]+"//"+"https://admin.shop-portal.example/weixinpl/mshop/".split("/")[2];
                Intent it = null;

                // Links on that scheme and host open in the tab web page without its home button;
                // every other link opens the plain web page. Both hide all top-right controls.
                if(linkPath.startsWith(linkStart)) {
                    it = new Intent(mContext, WebviewTabPageActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    it.putExtra(GlobalConst.WEB_IF_NOHOME, true);     // 不显示首页按钮
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
                } else {
                    it = new Intent(mContext, webviewActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
                }
                startActivity(it);
            }
        });

        CallUtils.getAboutUs aboutUsApi = RetrofitUtils.createApi(this, CallUtils.getAboutUs.class);
        // The request must be sent after arrItems and adapter exist, because the handler writes to
        // both.
        RetrofitUtils.Request(mContext, 1, aboutUsApi.getCall("42"), handler);
        showWaitingView();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnBack : {
                finish();
            } break;
        }
    }

    private class MyAdapter extends BaseAdapter {

        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public MyAdapter() {
        }

        public int getCount() {
            return arrItems.size();
        }

        public UsDetailItem getItem(int position) {
            return arrItems.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles row views: a new row is inflated, has its TextView cached in a ViewHolder tag
         * and is scaled once by AutoUtils; a reused row only has its text replaced.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            UsDetailItem item = getItem(position);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);

                holder = new ViewHolder();
                holder.name = convertView.findViewById(R.id.name_aboutusdetail_tv);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Concatenating with an empty string turns the title into text whatever its type.
            holder.name.setText("" + item.title);
            return convertView;
        }
    }
    private class ViewHolder {
        TextView name;
    }
}
