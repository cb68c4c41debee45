/*
 * Feeds the main screen's lounge list. Adapter position 0 is a dismissible membership-packet card,
 * position 1 is a terminal filter spinner, and every later position shows one lounge from
 * loungeDtoList. MainActivity pushes state in through the setters, and each setter calls
 * notifyDataSetChanged. The spinner rebuilds the list from the airport's terminals and passes it
 * back through setData. Lounge rows open detail screens and toggle favourites: the local flag
 * flips first, the network API is called, a failure rolls the flag back, and a success refreshes a
 * cached favourites file. The shared context field is captured when holders are created and read
 * while binding.
 */
package com.meltemex.loungeme.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.AirportDto;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.TerminalDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.responsemodels.enums.PaymentStyleEnum;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.activeusage.activeloungedetail.ActiveLoungeDetailActivity;
import com.meltemex.loungeme.ui.announcement.AnnouncementsActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.loungedetail.LoungeDetailActivity;
import com.meltemex.loungeme.ui.packet.PacketInformationActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.utils.analytics.AnalyticsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter position of the lounge row last opened with startActivityForResult, so notifyItem()
     * can redraw just that row.
     */
    int notifiedItem;
    MainActivity mainActivity;
    List<LoungeDto> loungeDtoList;
    String terminalName;
    AnalyticsUtils firebaseAnalyticsHelper;
    /**
     * Assigned from the inflated view in onCreateViewHolder; onBindViewHolder reads it for
     * strings, drawables, dp conversion and Glide.
     */
    Context context;
    AirportDto airportDto;
    boolean hasPacket;
    boolean isPopUpShown;
    boolean isSpinOn;
    /**
     * False after any data, airport or terminal change; the spinner's next onItemSelected callback
     * only sets it back to true and is otherwise ignored.
     */
    boolean isRVInit;
    /**
     * Spinner index restored on every spinner bind: 0 means all terminals and n means airport
     * terminal n-1.
     */
    int spinnerPos;
    UserTicketDto activeTicketDto;
    boolean isFromActiveUsage;

    public MainRecyclerViewAdapter(MainActivity mainActivity, AnalyticsUtils firebaseAnalyticsHelper) {
        this.mainActivity = mainActivity;
        isPopUpShown = false;
        isSpinOn = false;
        isRVInit = false;
        spinnerPos = 0;
        loungeDtoList = new ArrayList<>();

        this.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
    }

    /**
     * Redraws only the row recorded in notifiedItem when a lounge detail was opened.
     */
    public void notifyItem() {
        notifyItemChanged(notifiedItem);
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
        notifyDataSetChanged();
        // Clearing isRVInit makes the spinner ignore the selection callback produced when its row
        // is rebound after this change.
        isRVInit = false;
    }

    public void setHasPacket(boolean hasPacket) {
        this.hasPacket = hasPacket;
        notifyDataSetChanged();
    }

    public void setAirportDto(AirportDto airportDto) {
        this.airportDto = airportDto;
        notifyDataSetChanged();
        isRVInit = false;
    }

    public List<LoungeDto> getLoungeDtoList() {

        // setLoungeDtoList accepts null, so the list is replaced lazily. That way getItemCount and
        // the favourite lookups, which go through this getter, never see null.
        if (loungeDtoList == null) {
            loungeDtoList = new ArrayList<>();
        }

        return loungeDtoList;
    }

    /**
     * Pop-up gösterim durumunu ayarlar
     *
     * @param popupChange Boolean Değer
     */
    public void setPopupChange(boolean popupChange) {
        this.isPopUpShown = popupChange;
        notifyDataSetChanged();
    }

    public void setLoungeDtoList(List<LoungeDto> loungeDtoList) {
        this.loungeDtoList = loungeDtoList;
        notifyDataSetChanged();
        isRVInit = false;
    }

    public UserTicketDto getActiveTicketDto() {
        return activeTicketDto;
    }

    public void setActiveTicketDto(UserTicketDto activeTicketDto) {
        this.activeTicketDto = activeTicketDto;
        notifyDataSetChanged();
    }

    public boolean isFromActiveUsage() {
        return isFromActiveUsage;
    }

    public void setFromActiveUsage(boolean fromActiveUsage) {
        isFromActiveUsage = fromActiveUsage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Two fixed header rows come before the lounges, so an empty list still yields 2 items and
        // lounge i sits at position i + 2.
        return getLoungeDtoList().size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 is the popup card, 1 the terminal spinner, and
        // anything else a lounge card.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.card_packet_information, parent, false);
            context = view.getContext();
            return new ViewHolderPopup(view);

        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.custom_spinner, parent, false);
            context = view.getContext();
            return new ViewHolderSpinner(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.main_recycler_view_item_layout, parent, false);
            context = view.getContext();
            return new ViewHolderLoungeItem(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == 0) {
            final ViewHolderPopup holder1 = (ViewHolderPopup) holder;

            // Any one of four conditions hides the card: a stored no-connection marker, a
            // dismissal in this adapter, a stored dismissal, or the activity reporting a packet.
            if (AppPreferencesHelper.getNoConnection(mainActivity.getApplicationContext()) != null) {
                holder1.cvUyelik.setVisibility(View.GONE);
            }

            if (isPopUpShown) {
                holder1.cvUyelik.setVisibility(View.GONE);
            }

            if (AppPreferencesHelper.getPacketPopup(mainActivity.getApplicationContext()) != null) {
                holder1.cvUyelik.setVisibility(View.GONE);
            }

            if (mainActivity.isHasPacket()) {
                holder1.cvUyelik.setVisibility(View.GONE);
            }
            // Closing stores the dismissal in preferences, so later binds hide the card through
            // the getPacketPopup check as well as through isPopUpShown.
            holder1.ivClosePacketInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.cvUyelik.setVisibility(View.GONE);
                    AppPreferencesHelper.setPacketPopup(mainActivity.getApplicationContext());
                    isPopUpShown = true;
                }
            });

            holder1.cvUyelik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PacketInformationActivity.newIntent(mainActivity);

                }
            });

            holder1.btnGoPackets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PacketInformationActivity.newIntent(mainActivity);
                }
            });
        }

        if (holder.getItemViewType() == 1) {
            final ViewHolderSpinner holder1 = (ViewHolderSpinner) holder;

            // Tapping the surrounding card opens the spinner's dropdown, so the whole card acts as
            // the control.
            holder1.cvSpinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.spinner.performClick();
                }
            });

            // Index 0 is the all-terminals entry, so spinner index n corresponds to airport
            // terminal n-1. airportDto must be set before this row binds.
            List<String> categories = new ArrayList<>();

            categories.add(context.getString(R.string.all_terminals));
            for (TerminalDto terminalDto : airportDto.getTerminals()) {

                categories.add(terminalDto.getName());
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mainActivity, android.R.layout.simple_spinner_item, categories);

            holder1.spinner.initialize(categories, holder1.ivArrow);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            holder1.spinner.setAdapter(dataAdapter);

            // Restores the last chosen filter after a rebind; this selection can itself raise
            // onItemSelected, which the isRVInit check absorbs.
            holder1.spinner.setSelection(spinnerPos);

            holder1.spinner.setDropDownVerticalOffset(mainActivity.getResources().getDimensionPixelSize(R.dimen.edittext_height));
            holder1.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The first callback after a data or terminal change is consumed. setData
                    // below clears isRVInit and rebinds this row, and without the skip that
                    // re-selection would rebuild and reset the list again and again.
                    if (!isRVInit) {
                        isRVInit = true;
                        return;
                    }

                    // Example: picking index 2 loads the lounges of terminals.get(1) and stores 2
                    // in spinnerPos.
                    if (position != 0) {
                        spinnerPos = position;

                        List<LoungeDto> selectedList = new ArrayList<>();
                        selectedList.addAll(airportDto.getTerminals().get(position - 1).getLounges());

                        // Sorts ascending by orderPoint using the sign of the difference. Equal
                        // points keep their terminal order because Collections.sort is stable.
                        Collections.sort(selectedList, new Comparator<LoungeDto>() {
                            @Override
                            public int compare(LoungeDto o1, LoungeDto o2) {
                                if (((o1.getOrderPoint() - o2.getOrderPoint())) > 0) {
                                    return 1;
                                } else if (((o1.getOrderPoint() - o2.getOrderPoint())) < 0) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        });

                        setData(selectedList);

                    } else {

                        // Index 0 joins every terminal's lounges in terminal order, then applies
                        // the same ascending orderPoint sort.
                        List<LoungeDto> fullList = new ArrayList<>();

                        for (TerminalDto terminal : airportDto.getTerminals()) {
                            fullList.addAll(terminal.getLounges());
                        }

                        Collections.sort(fullList, new Comparator<LoungeDto>() {
                            @Override
                            public int compare(LoungeDto o1, LoungeDto o2) {
                                if (((o1.getOrderPoint() - o2.getOrderPoint())) > 0) {
                                    return 1;
                                } else if (((o1.getOrderPoint() - o2.getOrderPoint())) < 0) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        });
                        // Resetting to 0 makes later rebinds restore the all-terminals entry.
                        spinnerPos = 0;
                        setData(fullList);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            holder1.spinner.setFocusableInTouchMode(true);
        }

        if (holder.getItemViewType() == 2) {
            final ViewHolderLoungeItem holder1 = (ViewHolderLoungeItem) holder;
            final LoungeDto loungeItem;
            // Positions are offset by the two header rows: position 2 maps to list index 0.
            final int listPosition = position - 2;
            loungeItem = getLoungeDtoList().get(listPosition);

            holder1.iv_loungePrimaryPhoto.setOnClickListener(view -> {
                // The active-usage detail opens only when that mode is on and the active ticket
                // names this lounge. The lambda reads the list at click time, using the index
                // captured at bind.
                if (isFromActiveUsage() && getActiveTicketDto() != null && getActiveTicketDto().getLoungeId().equals(loungeDtoList.get(listPosition).getId())) {
                    Intent intent = new Intent(mainActivity, ActiveLoungeDetailActivity.class);
                    intent.putExtra("INTENT_KEY_LOUNGE_DTO", loungeDtoList.get(listPosition));
                    intent.putExtra("INTENT_KEY_IS_FROM_ACTIVE_USAGE", true);
                    intent.putExtra("INTENT_TICKET_DTO", getActiveTicketDto());
                    mainActivity.startActivity(intent);
                } else {
                    // Records this row for notifyItem(). The result comes back to mainActivity's
                    // onActivityResult with request code 51.
                    notifiedItem = position;
                    Intent intent = new Intent(view.getContext(), LoungeDetailActivity.class);
                    intent.putExtra("INTENT_KEY_LOUNGE_DTO", loungeDtoList.get(listPosition));
                    mainActivity.startActivityForResult(intent, 51);
                }
            });
            holder1.tvName.setText(loungeItem.getName());
            holder1.btnDirection.setText(loungeItem.getDirection());
            holder1.tvPrice.setText(Utils.roundedIntValue(context, loungeItem.getPrice().doubleValue()));
            // Holders are recycled, so the price visibility, the direction background and the
            // like-card layout are reset to the values captured in the holder constructor before
            // the branches below change them.
            holder1.flFabPrice.setVisibility(View.VISIBLE);
            holder1.btnDirection.setBackground(holder1.btnDirectionBackground);
            holder1.cvFabLike.setLayoutParams(new RelativeLayout.LayoutParams(holder1.fabLikeParams));

            // The payment style overrides the direction text set above. Special price gets its
            // label; included-in-membership shows free, hides the price and moves the like card to
            // the right edge; anything else gets the single-bite label and background.
            if (loungeItem.getPaymentStyle() == PaymentStyleEnum.SPECIAL_PRICE) {
                holder1.btnDirection.setText(R.string.special_price);

            } else if (loungeItem.getPaymentStyle() == PaymentStyleEnum.INCLUDED_IN_MEMBERSHIP) {
                holder1.btnDirection.setText(R.string.free);
                holder1.flFabPrice.setVisibility(View.GONE);

                // Rules are added to the holder's live params, which is why each bind first
                // replaces them with a fresh copy of the snapshot.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder1.cvFabLike.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.BELOW, R.id.rl_card);
                params.setMargins(0, params.topMargin, (int) Utils.pxFromDp(context, 16), params.bottomMargin);
                holder1.cvFabLike.setLayoutParams(params);
            } else {
                holder1.btnDirection.setText(R.string.single_bite);
                holder1.btnDirection.setBackground(context.getDrawable(R.drawable.single_bite_main));
            }

            String direction = loungeItem.getDirection();
            // Only the two known codes are localized; any other direction value is shown as
            // received.
            if ("DEPARTURE".equals(direction)) {
                direction = context.getResources().getString(R.string.departure);
            } else if ("ARRIVAL".equals(direction)) {
                direction = context.getResources().getString(R.string.arrival);
            }
            // Reads as terminal name, a dash, then the direction, so every lounge needs a
            // terminal.
            holder1.tvTerminal.setText(loungeItem.getTerminal().getName() + " - " + direction);

            if (loungeItem.isFavourited()) {
                holder1.fabLike2.setChecked(true);
            } else {
                holder1.fabLike2.setChecked(false);
            }

            // A null no-connection marker means online and the like button works. Otherwise the
            // row is reduced and tapping the like card only shows the no-connection popup.
            if (AppPreferencesHelper.getNoConnection(mainActivity.getApplicationContext()) == null) {
                holder1.cvFabLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder1.fabLike2.performClick();
                    }
                });
                holder1.fabLike2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Without a valid token, the button is unchecked again and the
                        // announcements screen opens with the favourite-list title. With one, the
                        // model flag decides the toggle, and fav or unfav update that flag so the
                        // next tap goes the other way.
                        if (Utils.checkToken(mainActivity.getApplicationContext()))
                            if (loungeItem.isFavourited()) {
                                unfav(loungeItem.getId());
                            } else {
                                Bundle bundle = Utils.prepareLoungeDetailForFireBaseEventByLoungeDto(loungeItem);
                                // The analytics event is logged only when adding a favourite,
                                // before the request is sent.
                                firebaseAnalyticsHelper.logEvent("lounge_visited", bundle);
                                fav(loungeItem.getId());
                            }
                        else {
                            holder1.fabLike2.setChecked(false);
                            AnnouncementsActivity.newIntent(mainActivity, mainActivity.getString(R.string.favorite_list));
                        }
                    }
                });
            } else {
                holder1.btnDirection.setVisibility(View.GONE);
                holder1.flFabPrice.setVisibility(View.GONE);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder1.cvFabLike.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.BELOW, R.id.rl_card);
                params.setMargins(0, params.topMargin, (int) Utils.pxFromDp(context, 16), params.bottomMargin);
                holder1.cvFabLike.setLayoutParams(params);

                // The button is made inert so that, offline, only the card's listener reacts.
                holder1.fabLike2.setClickable(false);
                holder1.fabLike2.setFocusable(false);

                holder1.cvFabLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showNoConnectionPopup(mainActivity);
                    }
                });
            }

            // Only the first image is loaded, center-cropped, with the offline placeholder shown
            // while loading and on error. A lounge with no images starts no load.
            if (loungeItem.getImages().size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.offline_placeholder)
                        .error(R.drawable.offline_placeholder);
                Glide.with(context)
                        .load(loungeItem.getImages().get(0).getUrl())
                        .apply(options)
                        .into(holder1.iv_loungePrimaryPhoto);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply adapter positions.
        return position;
    }

    /**
     * Alias for setLoungeDtoList, so it also notifies and clears isRVInit.
     */
    public void setData(List<LoungeDto> loungeDtoList) {
        setLoungeDtoList(loungeDtoList);
    }


    /**
     * Holds one lounge card's views, plus the original like-card layout params and direction
     * background, captured once so each bind can restore them.
     */
    public class ViewHolderLoungeItem extends RecyclerView.ViewHolder {

        CardView cvFabLike;

        NexaBoldButton btnDirection;
        NexaBoldTextView tvName;
        NexaBookTextView tvTerminal;
        NexaBookTextView tvPrice;

        ImageView iv_loungePrimaryPhoto;
        ShineButton fabLike2;
        CardView flFabPrice;
        RelativeLayout.LayoutParams fabLikeParams;
        Drawable btnDirectionBackground;

        public ViewHolderLoungeItem(View view) {
            super(view);
            cvFabLike = (CardView) view.findViewById(R.id.cv_fab_like);
            btnDirection = (NexaBoldButton) view.findViewById(R.id.btn_direction);
            tvName = (NexaBoldTextView) view.findViewById(R.id.tv_name);
            tvTerminal = (NexaBookTextView) view.findViewById(R.id.tv_terminal);
            tvPrice = (NexaBookTextView) view.findViewById(R.id.tv_price);
            iv_loungePrimaryPhoto = (ImageView) view.findViewById(R.id.iv_loungePrimaryPhoto);
            fabLike2 = (ShineButton) view.findViewById(R.id.fab_like2);
            flFabPrice = (CardView) view.findViewById(R.id.fl_fab_price);
            // Copied rather than referenced, because binds add rules to the live params.
            fabLikeParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) cvFabLike.getLayoutParams());
            btnDirectionBackground = btnDirection.getBackground();
        }
    }

    /**
     * Views of the terminal filter row.
     */
    public class ViewHolderSpinner extends RecyclerView.ViewHolder {
        CardView cvSpinner;
        CustomSpinner spinner;
        ImageView ivArrow;

        public ViewHolderSpinner(View view) {
            super(view);
            cvSpinner = (CardView) view.findViewById(R.id.cv_spinner);
            spinner = (CustomSpinner) view.findViewById(R.id.spinner);
            ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        }
    }

    /**
     * Views of the packet information card.
     */
    public class ViewHolderPopup extends RecyclerView.ViewHolder {
        CardView cvUyelik;
        NexaBoldButton btnGoPackets;
        ImageView ivClosePacketInfo;

        public ViewHolderPopup(View view) {
            super(view);
            cvUyelik = (CardView) view.findViewById(R.id.cv_uyelik);
            btnGoPackets = (NexaBoldButton) view.findViewById(R.id.btn_go_packets);
            ivClosePacketInfo = (ImageView) view.findViewById(R.id.iv_close_packet_info);
        }
    }

    /**
     * Optimistic update: the local flag is set before the request. Transport errors and
     * unsuccessful responses roll it back.
     */
    private void fav(Long loungeId) {
        // Updates only the LoungeDto flag; no row is redrawn here.
        changeButtonIconToFavourited(loungeId);

        NetworkApi.getInstance(mainActivity).favLounge(AppPreferencesHelper.getAuthToken(mainActivity.getApplicationContext()), loungeId).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // On success, sends the add-to-favourite event and refreshes the cached
                    // favourites file.
                    Utils.sendAdjustEvent("ADJUST_ADD_TO_FAV_EVENT_TOKEN");
                    getFavorites();
                } else {
                    changeButtonIconToNotFavourited(loungeId);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                changeButtonIconToNotFavourited(loungeId);
            }
        });

    }

    /**
     * Rewrites favorites.txt with the server's favourite airports serialized by Gson. It is
     * skipped with no token, and a failure or unsuccessful response leaves the old file.
     */
    private void getFavorites() {
        if (AppPreferencesHelper.getAuthToken(mainActivity.getApplicationContext()) == null) {
            return;
        }

        NetworkApi.getInstance(mainActivity).getFavLounges(AppPreferencesHelper.getAuthToken(mainActivity.getApplicationContext())).enqueue(new Callback<List<AirportDto>>() {
            @Override
            public void onResponse(Call<List<AirportDto>> call, Response<List<AirportDto>> response) {
                if (response.isSuccessful()) {
                    String responseCache = (new Gson().toJson(response.body()));
                    Utils.writeToFile(mainActivity.getApplicationContext(), responseCache, "favorites.txt");
                }
            }

            @Override
            public void onFailure(Call<List<AirportDto>> call, Throwable t) {

            }
        });
    }

    /**
     * Mirror of fav: the flag is cleared first and restored on transport failure or an
     * unsuccessful response.
     */
    private void unfav(Long loungeId) {
        changeButtonIconToNotFavourited(loungeId);
        NetworkApi.getInstance(mainActivity).unfavLounge(AppPreferencesHelper.getAuthToken(mainActivity.getApplicationContext()), loungeId).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    getFavorites();
                } else {
                    changeButtonIconToFavourited(loungeId);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                changeButtonIconToFavourited(loungeId);
            }
        });

    }

    /**
     * Linear search for the first lounge with this id in the current list. If a filter change
     * replaced the list before the response, a missing id changes nothing.
     */
    private void changeButtonIconToFavourited(Long id) {
        for (int i = 0; i < getLoungeDtoList().size(); i++) {
            if (getLoungeDtoList().get(i).getId().equals(id)) {
                getLoungeDtoList().get(i).setFavourited(true);
                break;
            }
        }
    }

    private void changeButtonIconToNotFavourited(Long id) {
        for (int i = 0; i < getLoungeDtoList().size(); i++) {
            if (getLoungeDtoList().get(i).getId().equals(id)) {
                getLoungeDtoList().get(i).setFavourited(false);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 1 are headers; every other position is a lounge row.
        if (position == 0)
            return 0;
        else if (position == 1)
            return 1;
        else
            return 2;
    }
}
