/*
 * Shows a store's weekly timings as rows, each with an open-day checkbox and tappable opening and
 * closing times, and edits those timings in place. Every row reads from and writes into the one
 * settingModels list. The checkbox listener stores the checked state. A tap on a time opens a
 * 24-hour picker whose choice is reformatted into 12-hour text, saved on the item and redrawn.
 * getStoreTime hands back that same list, so callers see the edits made through the rows.
 */
package com.zenvenor.foxgrocery.store.adapters;

import android.app.TimePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.models.setting.StoreTimingsItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterSettingOpeningDays extends RecyclerView.Adapter<AdapterSettingOpeningDays.SettingDayHolder> {
    List<StoreTimingsItem> settingModels = new ArrayList<>();
    /**
     * Parses the picker's hour:minute text in 24-hour form, with the US locale fixing the digits.
     */
    private SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    /**
     * Produces the text stored and shown for a time, in 12-hour form with an AM/PM marker; for
     * example 14:30 becomes "02:30 PM".
     */
    private SimpleDateFormat displayTimeFormat = new SimpleDateFormat("hh:mm aaa", Locale.US);

    @NonNull
    @Override
    public SettingDayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_setting_store_timeing, parent, false);
        return new SettingDayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingDayHolder holder, int position) {
        // Times are shown exactly as stored, so they keep whatever format the list was given or
        // the picker wrote.
        String openTime = settingModels.get(position).getOpenTime();
        String closeTime = settingModels.get(position).getCloseTime();

        holder.chkSettingOpenDay.setChecked(settingModels.get(position).isCheck());
        holder.chkSettingOpenDay.setText(settingModels.get(position).getDay());
        holder.tvSettingOpeningTime.setText(openTime);
        holder.tvSettingClosingTime.setText(closeTime);

    }

    @Override
    public int getItemCount() {
        return settingModels.size();
    }

    /**
     * Empties the previous list object, then keeps the caller's list by reference and redraws all
     * rows; later row edits change the caller's list.
     */
    public void updateSetting(List<StoreTimingsItem> settingModels) {
        if (this.settingModels != null) {
            this.settingModels.clear();
        }
        this.settingModels = settingModels;
        notifyDataSetChanged();
    }

    private void openTimePiker(SettingDayHolder holder, boolean isOpenTime) {
        // The picker opens at the current local time rather than the row's stored time.
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(holder.tvSettingClosingTime.getContext(), (view, hourOfDay1, minute1) -> {
            try {
                // Hour and minute are not zero-padded, so 9 and 5 give "9:5", which the pattern
                // still reads as 09:05 and shows as "09:05 AM"; a failed parse leaves the item
                // unchanged.
                Date date = simpleTimeFormat.parse(hourOfDay1 + ":" + minute1);
                // The row's position is read when a time is chosen, not when the picker opened.
                int position = holder.getLayoutPosition();
                String formattedTime = displayTimeFormat.format(date);
                if (isOpenTime) {
                    settingModels.get(position).setOpenTime(formattedTime);
                } else {
                    settingModels.get(position).setCloseTime(formattedTime);
                }
                notifyItemChanged(position);

            } catch (ParseException ignored) {

            }

        }, hourOfDay, minute, true);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    public List<StoreTimingsItem> getStoreTime() {
        return settingModels;
    }

    public class SettingDayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.chk_settingOpenDay)
        CheckBox chkSettingOpenDay;
        @BindView(R.id.tv_settingOpeningTime)
        TextView tvSettingOpeningTime;

        @BindView(R.id.tv_settingClosingTime)
        TextView tvSettingClosingTime;


        public SettingDayHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvSettingOpeningTime.setOnClickListener(this);
            tvSettingClosingTime.setOnClickListener(this);

            // Writes into the item at the holder's current position, and also fires when
            // onBindViewHolder calls setChecked.
            chkSettingOpenDay.setOnCheckedChangeListener((buttonView, isChecked) -> {
                settingModels.get(getLayoutPosition()).setCheck(isChecked);
            });
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_settingOpeningTime: {
                    openTimePiker(this, true);
                }
                break;
                case R.id.tv_settingClosingTime: {
                    openTimePiker(this, false);
                }
                break;
            }
        }
    }
}
