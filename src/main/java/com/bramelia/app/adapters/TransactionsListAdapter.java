/*
 * Backs a list of payments: getView turns each Payment into a recycled row of text views showing a
 * type label, currency, formatted amount, phone number, time and date. getFilter keeps only
 * payments whose type name contains the typed text, ignoring case. It searches the unfiltered list
 * and swaps its result into the list that getCount, getItem and getView read. Until a filter
 * publishes a result, the visible and unfiltered fields point to the same list.
 */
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

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.Payment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class TransactionsListAdapter extends BaseAdapter implements Filterable {

	private Context mContext;
	/**
	 * mItems is what the list currently shows and mOriginalItems is the full set the filter
	 * searches; the constructor replaces both starting lists with the caller's list.
	 */
	private ArrayList<Payment> mItems = new ArrayList<Payment>();
	private ArrayList<Payment> mOriginalItems = new ArrayList<Payment>();
	/**
	 * Holds the holder of whichever row getView bound last, since getView reassigns it on every
	 * call.
	 */
	public ViewHolder viewHolder;

	//Public Constructor
	public TransactionsListAdapter(Activity context, ArrayList<Payment> items) {
		mContext = context.getApplicationContext();
		mItems = (ArrayList<Payment>) items;
		mOriginalItems = (ArrayList<Payment>) items;

		PreferenceManager.getDefaultSharedPreferences(mContext);
	}

	/**
	 * Appends to the visible list. Before any filter has published, that is the caller's list,
	 * which is also the filter's source, so new items can be found by filtering too.
	 */
	public void addItems(ArrayList<Payment> items) {
		mItems.addAll(items);
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mItems.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position is used as the id, so a given payment's id changes when filtering changes
		// which items are shown.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		// Only a new row inflates the layout and looks up its six text views; a reused row gets
		// its holder back from the tag set below.
		if (arg1 == null) {
			LayoutInflater mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			arg1 = mInflater.inflate(Layout.list_item_transactions, null);

			viewHolder = new ViewHolder();

			viewHolder.type = (FirmaTextView) arg1.findViewById(ViewIds.transactionType);
			viewHolder.currency = (FirmaTextView) arg1.findViewById(ViewIds.transactionCurrency);
			viewHolder.amount = (FirmaTextView) arg1.findViewById(ViewIds.transactionAmount);
			viewHolder.from = (FirmaTextView) arg1.findViewById(ViewIds.transactionFrom);
			viewHolder.time = (FirmaTextView) arg1.findViewById(ViewIds.transactionTime);
			viewHolder.date = (FirmaTextView) arg1.findViewById(ViewIds.transactionDate);

			arg1.setTag(viewHolder);
		} else {
			viewHolder = (TransactionsListAdapter.ViewHolder) arg1.getTag();
		}

		Payment mPayment = mItems.get(arg0);

		// Both patterns use the default locale, and HH is a 24-hour clock, so half past two in the
		// afternoon prints as 14:30:00.
		SimpleDateFormat dFormat = new SimpleDateFormat("dd MMM, yyyy");
		SimpleDateFormat tFormat = new SimpleDateFormat("HH:mm:ss");
		String instName = mPayment.getPaymentInstName();
		String transactionId = mPayment.getTrxId();
		String currency = mPayment.getCurrencyCode();

		String amount = "" + mPayment.getAmount();
		String type = mPayment.getPaymentTypeName();
		String from = mPayment.getPhoneNumber();

		String time = tFormat.format(mPayment.getPaymentDate());
		String date = dFormat.format(mPayment.getPaymentDate());

		if(currency.equals("KES")){
			currency = "MXN. ";}

		// A missing phone number is treated as an empty one, so the isEmpty check below does not
		// run on null and the sender line is hidden.
		if (from == null){
			from = "";
		}

		// Visibility is set in both branches because a reused row may have been hidden for an
		// earlier payment.
		if (from.isEmpty()){
			viewHolder.from.setVisibility(View.GONE);
		}else{
			viewHolder.from.setVisibility(View.VISIBLE);
		}

		// Assign values to UI
		viewHolder.type.setText(mContext.getResources().getString(StringIds.payment));
		viewHolder.currency.setText(currency);
		viewHolder.amount.setText(GeneralCommands.formatAmount(amount));
		viewHolder.from.setText(mContext.getResources().getString(StringIds.loanfrom, from));
		viewHolder.time.setText(mContext.getResources().getString(StringIds.at, time));
		viewHolder.date.setText(mContext.getResources().getString(StringIds.on, date));

		return arg1;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults oReturn = new FilterResults();
				ArrayList<Payment> results = new ArrayList<Payment>();
				if (mOriginalItems == null)
					mOriginalItems = new ArrayList<Payment>(mItems);

				if (constraint == null || constraint.length() == 0) {
					oReturn.count = mOriginalItems.size();
					oReturn.values = mOriginalItems;
				} else {
					constraint = constraint.toString().toLowerCase();
					String str;
					for (int i = 0; i < mOriginalItems.size(); i++) {
						// Adding the name to an empty string turns a null type name into the text
						// null, so such items still take part in matching. For example, the
						// constraint Loan becomes loan and keeps an item named Loan Repayment.
						str = "" + mOriginalItems.get(i).getPaymentTypeName();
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
				// Runs on the UI thread and swaps in the result list without copying it before the
				// view is told to redraw.
				mItems = (ArrayList<Payment>) results.values;
				notifyDataSetChanged();
			}
		};
	}

	/**
	 * Keeps a row's six text views so getView does not repeat its findViewById lookups when a row
	 * is reused.
	 */
	public static final class ViewHolder {
		public FirmaTextView type;
		public FirmaTextView currency;
		public FirmaTextView amount;
		public FirmaTextView from;
		public FirmaTextView time;
		public FirmaTextView date;
	}
}
