package com.bramelia.app.adapters;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import app.core.Drawable2;
import app.core.Layout;
import app.core.ResourceIds;
import app.core.ViewIds;

import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.NotificationObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Adapter for notification rows, filterable by title. Each row keeps its child views in a
 * ViewHolder stored as the row's tag.
 */
public class NotificationsListAdapter extends BaseAdapter implements Filterable {

	private Context mContext;
	private ArrayList<NotificationObject> mItems = new ArrayList<NotificationObject>();
	private ArrayList<NotificationObject> mOriginalItems = new ArrayList<NotificationObject>();
	public ViewHolder viewHolder;

	//Public Constructor
	public NotificationsListAdapter(Activity context, ArrayList<NotificationObject> items) {
		mContext = context.getApplicationContext();
		mItems = (ArrayList<NotificationObject>) items;
		mOriginalItems = (ArrayList<NotificationObject>) items;

		PreferenceManager.getDefaultSharedPreferences(mContext);
	}

	/**
	 * Appends to the list being shown. Once a filter has published, that is the filtered list, not
	 * the one given to the constructor.
	 */
	public void addItems(ArrayList<NotificationObject> items) {
		mItems.addAll(items);
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Positions outside the list return null instead of throwing.
		if (arg0 < 0 || arg0 >= mItems.size()) {
			return null;
		} else {
			return mItems.get(arg0);
		}
	}

	@Override
	public long getItemId(int arg0) {
		// The id is just the position, so it changes whenever a filter shrinks the list.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		// A null convertView means there is no recycled row to reuse. Inflate one and cache its
		// children in the tag, so later binds skip findViewById.
		if (arg1 == null) {
			LayoutInflater mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			arg1 = mInflater.inflate(Layout.list_item_notification, null);

			viewHolder = new ViewHolder();

			viewHolder.title = (FirmaTextView) arg1.findViewById(ViewIds.title);
			viewHolder.message = (FirmaTextView) arg1.findViewById(ViewIds.message);
			viewHolder.indicator = (ImageView) arg1.findViewById(ViewIds.indicator);
			viewHolder.date = (FirmaTextView) arg1.findViewById(ViewIds.date);
			viewHolder.icon = (ImageView) arg1.findViewById(ViewIds.icon);

			arg1.setTag(viewHolder);
		} else {
			viewHolder = (NotificationsListAdapter.ViewHolder) arg1.getTag();
		}

		NotificationObject notificationObject = mItems.get(arg0);

		SimpleDateFormat dFormat = new SimpleDateFormat("dd MMM, yyyy");
		SimpleDateFormat tFormat = new SimpleDateFormat("HH:mm:ss");
		// Missing fields become empty strings, so setText and contains never receive null.
		String notificationType = notificationObject.getType()!=null ? notificationObject.getType() : "";
		if (notificationObject.getId() != null) {
			notificationObject.getId();
		}
		String title = notificationObject.getTitle() !=null ? notificationObject.getTitle() : "";
		String body = notificationObject.getBody() !=null ? notificationObject.getBody() : "";
		String date = notificationObject.getDate() !=null ? notificationObject.getDate() : "";
		String time = notificationObject.getTime() !=null ? notificationObject.getTime() : "";

		// A read item gets the white dot and an unread item the green one. Both branches set it
		// because recycled rows keep the last item's background.
		if(notificationObject.isRead()){
			viewHolder.indicator.setBackgroundResource(ResourceIds.rounded_circle_white_small);}
		else{
			viewHolder.indicator.setBackgroundResource(ResourceIds.rounded_circle_green_small);
		}
		// Assign values to UI
		viewHolder.title.setText(title);
		viewHolder.message.setText(body);
		// An empty date and time still render as " | ".
		viewHolder.date.setText(date +" | " +time);

		// This is a substring match and "payment" is tested first, so a type containing both words
		// gets the payment icon. Any other type, including empty, gets the general icon.
		if (notificationType.contains("payment")){
			viewHolder.icon.setImageResource(Drawable2.ics_notification_payment);
		}
		else if(notificationType.contains("reminder")){
			viewHolder.icon.setImageResource(Drawable2.ics_notification_reminder);
		}else{
			viewHolder.icon.setImageResource(Drawable2.ics_notification_general);
		}
		return arg1;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults oReturn = new FilterResults();
				ArrayList<NotificationObject> results = new ArrayList<NotificationObject>();
				if (mOriginalItems == null)
					mOriginalItems = new ArrayList<NotificationObject>(mItems);

				// A null or empty query publishes the full unfiltered list.
				if (constraint == null || constraint.length() == 0) {
					oReturn.count = mOriginalItems.size();
					oReturn.values = mOriginalItems;
				} else {
					constraint = constraint.toString().toLowerCase();
					String str;
					for (int i = 0; i < mOriginalItems.size(); i++) {
						// Concatenation turns a null title into "null", so a query such as "nul"
						// matches items that have no title.
						str = "" + mOriginalItems.get(i).getTitle();
						if (str.toLowerCase().contains(constraint.toString()))
							results.add(mOriginalItems.get(i));
					}
					oReturn.count = results.size();
					oReturn.values = results;
				}
				return oReturn;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
										  FilterResults results) {
				// Swaps which list is shown. notifyDataSetChanged makes the list re-read getCount
				// and getView.
				mItems = (ArrayList<NotificationObject>) results.values;
				notifyDataSetChanged();
			}
		};
	}

	public static final class ViewHolder {
		public FirmaTextView title;
		public FirmaTextView message;
		public FirmaTextView date;
		public ImageView indicator;
		public ImageView icon;
	}
}
