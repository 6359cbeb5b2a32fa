/*
 * Maps fixed English interface text to compiled Compose Multiplatform string resources, so screens
 * can pass English strings around as keys and still show localized copy. operationalLabelResource
 * does the lookup as a plain function, so it can be called outside composition. operationalLabel
 * resolves that lookup inside the current composition and falls back to the key itself.
 * localizedOrderStatus first rewrites a raw status into sentence case and then takes the same
 * path. No state is shared, and the result of each call depends only on its argument and the
 * active resource locale.
 */
package com.obrelio.partner

import androidx.compose.runtime.Composable
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ctx_access_required
import com.obrelio.partner.resources.ctx_close_order_details
import com.obrelio.partner.resources.ui_end_voice_d380d9
import com.obrelio.partner.resources.ui_recorded_menu_visits_85f97e
import com.obrelio.partner.resources.ctx_getting_your_conversation_ready
import com.obrelio.partner.resources.ctx_leave_both_blank_for_a_walk_in_guest
import com.obrelio.partner.resources.op_accepted_a00fb0
import com.obrelio.partner.resources.op_loading_analytics_7cf9e1
import com.obrelio.partner.resources.ctx_speaking
import com.obrelio.partner.resources.ui_collect_payment_992352
import com.obrelio.partner.resources.ctx_server_alert_status_needs_a_fresh_check
import com.obrelio.partner.resources.ctx_reason_for_rejection
import com.obrelio.partner.resources.ctx_start_voice_conversation
import com.obrelio.partner.resources.ctx_select_received_payment_to_save_print
import com.obrelio.partner.resources.ctx_check_the_received_upi_payment_in_your_bank_or_payment_app_before
import com.obrelio.partner.resources.op_no_matching_orders_aeda72
import com.obrelio.partner.resources.ctx_qube_ai_is_listening
import com.obrelio.partner.resources.ctx_not_configured
import com.obrelio.partner.resources.op_guest_history_e09ff9
import com.obrelio.partner.resources.op_manual_b0b9fe
import com.obrelio.partner.resources.ctx_subtotal
import com.obrelio.partner.resources.ctx_operational_signals_on
import com.obrelio.partner.resources.ctx_open_settings
import com.obrelio.partner.resources.ctx_dismiss_message
import com.obrelio.partner.resources.ctx_verified
import com.obrelio.partner.resources.op_online_0d21bd
import com.obrelio.partner.resources.nav_orders
import com.obrelio.partner.resources.ctx_placed
import com.obrelio.partner.resources.op_expanded_e72d5d
import com.obrelio.partner.resources.ctx_all_recorded_table_activity
import com.obrelio.partner.resources.ctx_reason
import com.obrelio.partner.resources.ctx_open_qube_ai_to_check_availability
import com.obrelio.partner.resources.op_tables_billing_84ec30
import com.obrelio.partner.resources.ctx_loading_schedules
import com.obrelio.partner.resources.ctx_set_up
import com.obrelio.partner.resources.op_served_3f1de6
import com.obrelio.partner.resources.op_cancelled_d353a9
import com.obrelio.partner.resources.ui_language_system
import com.obrelio.partner.resources.op_manager_8b2085
import com.obrelio.partner.resources.ctx_restore_access
import com.obrelio.partner.resources.ctx_decline_order
import com.obrelio.partner.resources.ctx_less_than_a_minute_remaining
import com.obrelio.partner.resources.ctx_close_create_order
import com.obrelio.partner.resources.op_unpaid_4b80e7
import com.obrelio.partner.resources.op_new_orders_70f0b3
import com.obrelio.partner.resources.op_visits_f514c3
import com.obrelio.partner.resources.ctx_new_orders_stay_visible_until_an_authorized_team_member_responds
import com.obrelio.partner.resources.ui_revoke_session_813030
import com.obrelio.partner.resources.op_weekly_297513
import com.obrelio.partner.resources.ui_history_0e7696
import com.obrelio.partner.resources.ctx_send_employee_verification_code
import com.obrelio.partner.resources.ctx_build_an_order_for_your_guest
import com.obrelio.partner.resources.ctx_choose_another_table_filter
import com.obrelio.partner.resources.ctx_kitchen_instructions
import com.obrelio.partner.resources.ctx_app_version
import com.obrelio.partner.resources.ctx_make_it_yours
import com.obrelio.partner.resources.ctx_paired_printer
import com.obrelio.partner.resources.op_activity_38da15
import com.obrelio.partner.resources.header_health
import com.obrelio.partner.resources.ctx_completed_bills
import com.obrelio.partner.resources.ctx_send_to_qube_ai
import com.obrelio.partner.resources.ctx_choose_theme_alerts_and_your_printer_setup_replay_this_tour_from_
import com.obrelio.partner.resources.op_connect_to_your_paired_receipt_printer_b9c0aa
import com.obrelio.partner.resources.ui_refresh_0e9161
import com.obrelio.partner.resources.op_revenue_c4b733
import com.obrelio.partner.resources.ctx_revoked
import com.obrelio.partner.resources.ctx_save_this_reminder
import com.obrelio.partner.resources.ctx_status_unavailable
import com.obrelio.partner.resources.ctx_completed_orders
import com.obrelio.partner.resources.ctx_take_an_order
import com.obrelio.partner.resources.op_reprint_kot_8de476
import com.obrelio.partner.resources.ctx_which_orders_are_delayed
import com.obrelio.partner.resources.ctx_selected_tables
import com.obrelio.partner.resources.ctx_preparing_review
import com.obrelio.partner.resources.ctx_not_verified_yet_check_again_to_read_the_server_status
import com.obrelio.partner.resources.op_full_balance_04e10f
import com.obrelio.partner.resources.op_your_session_expired_sign_in_again_1b144c
import com.obrelio.partner.resources.ctx_understand_your_business
import com.obrelio.partner.resources.ctx_natural_voice_unavailable
import com.obrelio.partner.resources.op_your_devices_and_account_data_968e73
import com.obrelio.partner.resources.ctx_conversation_history
import com.obrelio.partner.resources.op_change_photo_c5fbcb
import com.obrelio.partner.resources.ctx_change_rider
import com.obrelio.partner.resources.op_verify_payment_420ae1
import com.obrelio.partner.resources.ctx_verify_continue
import com.obrelio.partner.resources.ctx_today_s_sales
import com.obrelio.partner.resources.ctx_operational_signals_off
import com.obrelio.partner.resources.ui_review_reminder_5ded68
import com.obrelio.partner.resources.op_sound_vibration_and_permissions_464c5a
import com.obrelio.partner.resources.ctx_employee_name
import com.obrelio.partner.resources.ctx_your_restaurant_live
import com.obrelio.partner.resources.ctx_employee_email
import com.obrelio.partner.resources.ctx_natural_voice_available
import com.obrelio.partner.resources.ctx_verify_upi_payment
import com.obrelio.partner.resources.op_something_went_wrong_try_again_4def98
import com.obrelio.partner.resources.ctx_review_the_proposed_change_before_confirming
import com.obrelio.partner.resources.ctx_remove_one
import com.obrelio.partner.resources.ctx_general_overview
import com.obrelio.partner.resources.ctx_ask_business_questions_using_your_verified_restaurant_data
import com.obrelio.partner.resources.op_in_progress_c1f88e
import com.obrelio.partner.resources.ctx_show_top_selling_items
import com.obrelio.partner.resources.ctx_kitchen_closed
import com.obrelio.partner.resources.ctx_next_year
import com.obrelio.partner.resources.ctx_check_your_inbox
import com.obrelio.partner.resources.op_printing_c0f169
import com.obrelio.partner.resources.ctx_optional_cloud_voice_is_processed_by_the_configured_ai_provider_d
import com.obrelio.partner.resources.ctx_cancel_this_reminder
import com.obrelio.partner.resources.op_delayed_a5c19c
import com.obrelio.partner.resources.ctx_running
import com.obrelio.partner.resources.ctx_android_device
import com.obrelio.partner.resources.ctx_accept_prepare
import com.obrelio.partner.resources.ctx_quiet_until
import com.obrelio.partner.resources.ctx_close_qube_ai
import com.obrelio.partner.resources.ctx_direct_delivery
import com.obrelio.partner.resources.ctx_too_busy
import com.obrelio.partner.resources.ctx_weekly_sales
import com.obrelio.partner.resources.op_view_kitchen_9ccb65
import com.obrelio.partner.resources.ctx_dine_in
import com.obrelio.partner.resources.op_average_preparation_e3b6a6
import com.obrelio.partner.resources.ctx_suspend_access
import com.obrelio.partner.resources.op_microphone_186352
import com.obrelio.partner.resources.ctx_latest_message
import com.obrelio.partner.resources.op_sales_items_and_channels_c5a704
import com.obrelio.partner.resources.ctx_connecting
import com.obrelio.partner.resources.ctx_collect_print
import com.obrelio.partner.resources.ctx_off_155
import com.obrelio.partner.resources.op_table_qr_d8c726
import com.obrelio.partner.resources.ctx_every_order_in_one_place
import com.obrelio.partner.resources.op_saving_23e392
import com.obrelio.partner.resources.ctx_no_table
import com.obrelio.partner.resources.ctx_next_month
import com.obrelio.partner.resources.ctx_choose_options
import com.obrelio.partner.resources.op_card_online_0fb41d
import com.obrelio.partner.resources.ctx_manage_approved_employee_access_from_team
import com.obrelio.partner.resources.op_check_the_details_and_try_again_f8d3ea
import com.obrelio.partner.resources.ctx_restaurant_availability
import com.obrelio.partner.resources.ctx_refresh_to_load_your_configured_tables
import com.obrelio.partner.resources.ctx_selected_date_range
import com.obrelio.partner.resources.op_orders_today_2bdf73
import com.obrelio.partner.resources.op_pending_collections_b39b72
import com.obrelio.partner.resources.ctx_takeaway
import com.obrelio.partner.resources.op_30_days_ffd728
import com.obrelio.partner.resources.ctx_balance_unavailable
import com.obrelio.partner.resources.op_this_changed_on_another_device_refresh_and_tr_a8b46f
import com.obrelio.partner.resources.op_rejected_aea4a0
import com.obrelio.partner.resources.ctx_this_device
import com.obrelio.partner.resources.op_runs_and_rider_assignments_8018d5
import com.obrelio.partner.resources.ctx_payment_received
import com.obrelio.partner.resources.op_optional_android_display_over_other_apps_perm_170a3a
import com.obrelio.partner.resources.op_collapsed_b322b6
import com.obrelio.partner.resources.ctx_device_voice_keeps_speech_recognition_on_this_phone_text_chat_rem
import com.obrelio.partner.resources.op_the_server_could_not_securely_complete_this_r_8b0533
import com.obrelio.partner.resources.ui_open_qube_ai_35ec5c
import com.obrelio.partner.resources.ctx_use_this_control_to_pause_or_resume_incoming_orders
import com.obrelio.partner.resources.ui_confirm_change_704ac1
import com.obrelio.partner.resources.ctx_ready_for_guests
import com.obrelio.partner.resources.op_no_live_orders_fd60d7
import com.obrelio.partner.resources.op_this_result_is_too_large_choose_a_shorter_per_697d17
import com.obrelio.partner.resources.ctx_amount_outstanding
import com.obrelio.partner.resources.op_rejected_today_bffc71
import com.obrelio.partner.resources.op_no_internet_check_your_connection_and_try_aga_4be946
import com.obrelio.partner.resources.ctx_push_registration
import com.obrelio.partner.resources.ctx_required
import com.obrelio.partner.resources.ctx_meet_qube_ai
import com.obrelio.partner.resources.op_bluetooth_8bb290
import com.obrelio.partner.resources.ctx_assigned
import com.obrelio.partner.resources.ctx_keep_the_kitchen_moving
import com.obrelio.partner.resources.op_needs_attention_c1ebc7
import com.obrelio.partner.resources.op_check_delays_ccb351
import com.obrelio.partner.resources.ctx_cancel_this_order
import com.obrelio.partner.resources.ctx_change_ordering_availability
import com.obrelio.partner.resources.ctx_february
import com.obrelio.partner.resources.ctx_qr_disabled
import com.obrelio.partner.resources.op_your_account_cannot_do_this_ask_the_restauran_0ab327
import com.obrelio.partner.resources.ctx_open_order_to_accept
import com.obrelio.partner.resources.ctx_january
import com.obrelio.partner.resources.op_confirm_print_status_da9bde
import com.obrelio.partner.resources.ctx_review_additional_items
import com.obrelio.partner.resources.op_menu_prices_and_availability_70ae24
import com.obrelio.partner.resources.ctx_resume_voice_conversation
import com.obrelio.partner.resources.ui_choose_date_343b5a
import com.obrelio.partner.resources.nav_new_order
import com.obrelio.partner.resources.ctx_daily_sales
import com.obrelio.partner.resources.ctx_more_delivery_actions
import com.obrelio.partner.resources.ctx_menu_control
import com.obrelio.partner.resources.ctx_september
import com.obrelio.partner.resources.ui_profile_settings_bb8775
import com.obrelio.partner.resources.ctx_optional
import com.obrelio.partner.resources.ctx_updates_paused
import com.obrelio.partner.resources.ctx_to
import com.obrelio.partner.resources.op_all_a52ace
import com.obrelio.partner.resources.ctx_cod
import com.obrelio.partner.resources.op_fri_66dab4
import com.obrelio.partner.resources.ctx_may
import com.obrelio.partner.resources.op_mon_f40d7f
import com.obrelio.partner.resources.op_new_18fdd5
import com.obrelio.partner.resources.op_sat_fdeb71
import com.obrelio.partner.resources.op_sun_db18f1
import com.obrelio.partner.resources.op_thu_7da112
import com.obrelio.partner.resources.op_upi_7b06e0
import com.obrelio.partner.resources.op_tue_d1eb39
import com.obrelio.partner.resources.op_wed_58339f
import com.obrelio.partner.resources.ctx_you
import com.obrelio.partner.resources.ui_back_76900f
import com.obrelio.partner.resources.op_card_be3702
import com.obrelio.partner.resources.op_cash_e2da10
import com.obrelio.partner.resources.op_dark_60acc5
import com.obrelio.partner.resources.ctx_free
import com.obrelio.partner.resources.ctx_from
import com.obrelio.partner.resources.ctx_july
import com.obrelio.partner.resources.ctx_june
import com.obrelio.partner.resources.nav_live
import com.obrelio.partner.resources.ctx_none
import com.obrelio.partner.resources.ctx_once
import com.obrelio.partner.resources.ctx_open
import com.obrelio.partner.resources.op_paid_fb81b9
import com.obrelio.partner.resources.op_team_598503
import com.obrelio.partner.resources.ui_type_baaddf
import com.obrelio.partner.resources.op_dashboard_setup_and_service_tools_a6970b
import com.obrelio.partner.resources.ctx_create_a_table_or_takeaway_order_using_your_live_menu
import com.obrelio.partner.resources.ctx_visibility_unavailable
import com.obrelio.partner.resources.ctx_source_notes
import com.obrelio.partner.resources.ctx_out_of_stock
import com.obrelio.partner.resources.ctx_off
import com.obrelio.partner.resources.ui_choose_payment_method_3c23f7
import com.obrelio.partner.resources.op_mark_handed_over_3d4a9d
import com.obrelio.partner.resources.ctx_october
import com.obrelio.partner.resources.op_allow_e213c1
import com.obrelio.partner.resources.ctx_april
import com.obrelio.partner.resources.ctx_check
import com.obrelio.partner.resources.ui_close_7d9eb7
import com.obrelio.partner.resources.op_daily_b36c26
import com.obrelio.partner.resources.op_light_dbcd5e
import com.obrelio.partner.resources.ctx_march
import com.obrelio.partner.resources.ctx_other
import com.obrelio.partner.resources.op_owner_4b1b8a
import com.obrelio.partner.resources.op_ready_5fa7aa
import com.obrelio.partner.resources.ui_retry_942087
import com.obrelio.partner.resources.ctx_saved
import com.obrelio.partner.resources.op_staff_681927
import com.obrelio.partner.resources.op_today_2b065c
import com.obrelio.partner.resources.op_view_requests_47b913
import com.obrelio.partner.resources.ctx_delete_conversation
import com.obrelio.partner.resources.header_menu_items
import com.obrelio.partner.resources.ctx_bluetooth_access
import com.obrelio.partner.resources.op_choose_analytics_date_range_66ec4f
import com.obrelio.partner.resources.op_offline_a17947
import com.obrelio.partner.resources.ctx_registered
import com.obrelio.partner.resources.ctx_active_order
import com.obrelio.partner.resources.ctx_revenue_uses_the_same_calculation_as_your_restaurant_dashboard
import com.obrelio.partner.resources.op_signed_in_phones_and_access_82bdef
import com.obrelio.partner.resources.ctx_included
import com.obrelio.partner.resources.ctx_pack_to_go
import com.obrelio.partner.resources.ctx_restaurant_offline
import com.obrelio.partner.resources.op_end_hh_mm_94cf6a
import com.obrelio.partner.resources.op_keep_live_a2b4ef
import com.obrelio.partner.resources.ctx_pause_voice_conversation
import com.obrelio.partner.resources.op_start_preparing_01ca68
import com.obrelio.partner.resources.op_print_kot_18305e
import com.obrelio.partner.resources.ctx_unlock_open_order
import com.obrelio.partner.resources.op_weekly_figures_55f613
import com.obrelio.partner.resources.op_permissions_for_your_role_5a89e6
import com.obrelio.partner.resources.ctx_new_reminder
import com.obrelio.partner.resources.op_connection_and_alert_readiness_1c27d4
import com.obrelio.partner.resources.ctx_resend_code
import com.obrelio.partner.resources.op_show_revenue_d94523
import com.obrelio.partner.resources.nav_requests
import com.obrelio.partner.resources.ctx_decline_this_order
import com.obrelio.partner.resources.op_guides_and_support_966042
import com.obrelio.partner.resources.op_theme_and_accessibility_5cc81d
import com.obrelio.partner.resources.op_save_summary_csv_8e36d3
import com.obrelio.partner.resources.ctx_server_order_alerts
import com.obrelio.partner.resources.op_roles_and_invitations_b06143
import com.obrelio.partner.resources.ctx_discount_amount_label
import com.obrelio.partner.resources.op_preparing_all_rows_488c42
import com.obrelio.partner.resources.ctx_suspended
import com.obrelio.partner.resources.op_saving_report_2173e1
import com.obrelio.partner.resources.op_start_prep_d75be7
import com.obrelio.partner.resources.op_new_requests_3b7c00
import com.obrelio.partner.resources.op_yesterday_566181
import com.obrelio.partner.resources.ctx_reminder_will_be_cancelled
import com.obrelio.partner.resources.ctx_upi_received_verify
import com.obrelio.partner.resources.ctx_on_device_speech_is_not_installed_on_this_phone_use_text_chat_or_
import com.obrelio.partner.resources.ctx_summary_off
import com.obrelio.partner.resources.ctx_previous_year
import com.obrelio.partner.resources.ctx_sign_out_this_device
import com.obrelio.partner.resources.op_stop_new_orders_before_closing_minutes_001a76
import com.obrelio.partner.resources.ctx_restore_this_employee
import com.obrelio.partner.resources.op_online_offline_and_service_settings_5ddf36
import com.obrelio.partner.resources.ctx_qube_ai_is_thinking
import com.obrelio.partner.resources.op_please_wait_a_moment_before_trying_again_dbe041
import com.obrelio.partner.resources.ctx_add_one
import com.obrelio.partner.resources.ui_add_items_13583d
import com.obrelio.partner.resources.op_your_account_and_preferences_a29a9d
import com.obrelio.partner.resources.op_average_order_value_e3c5ad
import com.obrelio.partner.resources.ctx_close_conversation_history
import com.obrelio.partner.resources.ctx_change_item_availability
import com.obrelio.partner.resources.ctx_picked_up
import com.obrelio.partner.resources.ctx_continue_with_google
import com.obrelio.partner.resources.ctx_add_discount
import com.obrelio.partner.resources.op_completed_22a970
import com.obrelio.partner.resources.ctx_december
import com.obrelio.partner.resources.ctx_not_loaded
import com.obrelio.partner.resources.ctx_pause_anytime_using_the_controls_below
import com.obrelio.partner.resources.ctx_their_saved_role_and_permissions_will_be_restored
import com.obrelio.partner.resources.ctx_assign_rider
import com.obrelio.partner.resources.op_accept_order_dbe313
import com.obrelio.partner.resources.ctx_search_name_or_email
import com.obrelio.partner.resources.ctx_your_team_your_controls
import com.obrelio.partner.resources.ctx_this_controls_incoming_ordering_existing_orders_and_opening_hours
import com.obrelio.partner.resources.ctx_discount
import com.obrelio.partner.resources.ctx_discount_157
import com.obrelio.partner.resources.ctx_conversation_options
import com.obrelio.partner.resources.op_service_requests_from_your_guests_636e7b
import com.obrelio.partner.resources.op_allowed_1bb201
import com.obrelio.partner.resources.ctx_listening
import com.obrelio.partner.resources.op_retry_bill_6e6473
import com.obrelio.partner.resources.op_use_schedule_bd35b2
import com.obrelio.partner.resources.label_not_set_up
import com.obrelio.partner.resources.op_mark_served_4cbf26
import com.obrelio.partner.resources.ctx_protected_operations_will_be_denied_on_their_next_server_request_
import com.obrelio.partner.resources.ctx_read_only
import com.obrelio.partner.resources.ctx_server_sync
import com.obrelio.partner.resources.ctx_hide_source_notes
import com.obrelio.partner.resources.ctx_occupied
import com.obrelio.partner.resources.ctx_switch_availability_without_editing_prices
import com.obrelio.partner.resources.nav_delivery
import com.obrelio.partner.resources.op_new_order_alerts_and_order_updates_8c6950
import com.obrelio.partner.resources.ctx_signing_in
import com.obrelio.partner.resources.ctx_add_customer
import com.obrelio.partner.resources.ctx_arrived
import com.obrelio.partner.resources.ctx_use_the_late_filter_and_server_timers_print_kots_from_each_order
import com.obrelio.partner.resources.ctx_choose_date_range
import com.obrelio.partner.resources.ctx_find_menu_item
import com.obrelio.partner.resources.op_reprint_bill_92ee86
import com.obrelio.partner.resources.op_check_paper_2c6427
import com.obrelio.partner.resources.op_pending_331551
import com.obrelio.partner.resources.op_start_hh_mm_e1ddf2
import com.obrelio.partner.resources.ctx_save_partial_payment
import com.obrelio.partner.resources.op_preparing_cf1aa6
import com.obrelio.partner.resources.op_retry_kot_d827ef
import com.obrelio.partner.resources.op_unavailable_ca1844
import com.obrelio.partner.resources.ctx_qube_ai_conversation_history
import com.obrelio.partner.resources.op_reconnect_and_refresh_before_making_changes_7ae280
import com.obrelio.partner.resources.ctx_message_qube_ai
import com.obrelio.partner.resources.op_not_allowed_f0406a
import com.obrelio.partner.resources.op_export_order_receipt_rows_3efdd9
import com.obrelio.partner.resources.ctx_customer_intelligence_stays_restricted_to_owner_access
import com.obrelio.partner.resources.ctx_save_payment_print_bill
import com.obrelio.partner.resources.op_no_verified_metrics_loaded_for_this_period_907b32
import com.obrelio.partner.resources.ui_daily_figures_3c66f9
import com.obrelio.partner.resources.op_name_contact_and_restaurant_account_785568
import com.obrelio.partner.resources.op_mark_ready_6bb3f9
import com.obrelio.partner.resources.ui_category_schedules_a8bcdd
import com.obrelio.partner.resources.op_keep_hidden_bfd62f
import com.obrelio.partner.resources.ui_incoming_order_screen_2a7260
import com.obrelio.partner.resources.ctx_app_tour
import com.obrelio.partner.resources.ctx_cancel_order
import com.obrelio.partner.resources.ctx_customisable
import com.obrelio.partner.resources.ctx_go_ahead_i_m_here
import com.obrelio.partner.resources.op_updating_photo_2d88e0
import com.obrelio.partner.resources.op_selected_57fd7a
import com.obrelio.partner.resources.op_available_e67444
import com.obrelio.partner.resources.op_filtered_orders_bbaf9e
import com.obrelio.partner.resources.ctx_page_options
import com.obrelio.partner.resources.op_export_transactions_c640fc
import com.obrelio.partner.resources.ctx_send_otp
import com.obrelio.partner.resources.ui_thinking_a02f1c
import com.obrelio.partner.resources.op_sending_b8ed52
import com.obrelio.partner.resources.ui_printer_ip_or_hostname_98212f
import com.obrelio.partner.resources.ui_printer_024eac
import com.obrelio.partner.resources.ctx_quiet_from
import com.obrelio.partner.resources.label_partly_paid
import com.obrelio.partner.resources.ctx_explore_authorized_revenue_qr_and_kitchen_reports
import com.obrelio.partner.resources.op_updating_0b5260
import com.obrelio.partner.resources.ctx_sign_in_with_email
import com.obrelio.partner.resources.ctx_employee_invitation
import com.obrelio.partner.resources.ctx_tap_the_orb_to_speak
import com.obrelio.partner.resources.ctx_connected
import com.obrelio.partner.resources.op_new_preparing_and_ready_orders_ebceb0
import com.obrelio.partner.resources.op_bluetooth_and_paper_size_1b88f7
import com.obrelio.partner.resources.ctx_qube_ai_is_speaking
import com.obrelio.partner.resources.ctx_know_your_regulars
import com.obrelio.partner.resources.ctx_today_s_performance
import com.obrelio.partner.resources.ctx_10_min
import com.obrelio.partner.resources.ctx_20_min
import com.obrelio.partner.resources.nav_settings
import com.obrelio.partner.resources.ctx_30_min
import com.obrelio.partner.resources.op_authorized_capabilities_and_history_1d2fb5
import com.obrelio.partner.resources.ctx_unverified
import com.obrelio.partner.resources.ctx_waiting_for_a_successful_sync
import com.obrelio.partner.resources.ctx_45_min
import com.obrelio.partner.resources.op_this_is_taking_longer_than_expected_try_again_8d5cff
import com.obrelio.partner.resources.ctx_what_is_recorded_and_what_is_unavailable
import com.obrelio.partner.resources.ui_select_tables_a58011
import com.obrelio.partner.resources.op_7_days_7f920b
import com.obrelio.partner.resources.ctx_back_to_account_sign_in
import com.obrelio.partner.resources.ctx_account_and_settings
import com.obrelio.partner.resources.ctx_confirm_the_money_reached_your_account
import com.obrelio.partner.resources.op_floor_and_active_table_orders_49c8bf
import com.obrelio.partner.resources.ctx_summary_on
import com.obrelio.partner.resources.ctx_select_the_payment_received_to_save_it_now
import com.obrelio.partner.resources.ctx_allow_microphone
import com.obrelio.partner.resources.op_hide_revenue_b969ae
import com.obrelio.partner.resources.ctx_suspend_this_employee
import com.obrelio.partner.resources.ctx_qr_enabled
import com.obrelio.partner.resources.ctx_november
import com.obrelio.partner.resources.ctx_qube_ai_conversation
import com.obrelio.partner.resources.ctx_refresh_status
import com.obrelio.partner.resources.op_not_selected_df12ae
import com.obrelio.partner.resources.ctx_search_dishes
import com.obrelio.partner.resources.ctx_delivered
import com.obrelio.partner.resources.ctx_confirm_payment_received
import com.obrelio.partner.resources.ctx_summary_time
import com.obrelio.partner.resources.ctx_update_owner_notifications
import com.obrelio.partner.resources.op_not_asked_b70897
import com.obrelio.partner.resources.ctx_previous_month
import com.obrelio.partner.resources.ctx_last_7_days
import com.obrelio.partner.resources.ui_order_total_51bfcb
import com.obrelio.partner.resources.op_view_all_orders_ba5225
import com.obrelio.partner.resources.ctx_add_items_to_order
import com.obrelio.partner.resources.ctx_review_order
import com.obrelio.partner.resources.ctx_find_customer
import com.obrelio.partner.resources.op_optional_qube_ai_voice_calls_you_start_can_co_fe904f
import com.obrelio.partner.resources.ctx_close_date_range
import com.obrelio.partner.resources.ctx_restaurant_online
import com.obrelio.partner.resources.ctx_active
import com.obrelio.partner.resources.ctx_august
import com.obrelio.partner.resources.ctx_only_enabled_delivery_workspaces_appear_here
import com.obrelio.partner.resources.op_billed_b3a9f2
import com.obrelio.partner.resources.ctx_round_off
import com.obrelio.partner.resources.op_hand_over_75c155
import com.obrelio.partner.resources.op_loading_dc3808
import com.obrelio.partner.resources.ui_cancel_19766e
import com.obrelio.partner.resources.ctx_installed
import com.obrelio.partner.resources.ctx_last_30_days
import com.obrelio.partner.resources.ctx_qube_ai_voice_is_connecting
import com.obrelio.partner.resources.ctx_confirm_place_order
import com.obrelio.partner.resources.op_partial_split_850a32
import com.obrelio.partner.resources.ui_notifications_788011
import com.obrelio.partner.resources.op_print_bill_79f23c
import com.obrelio.partner.resources.ctx_qube_ai_voice
import com.obrelio.partner.resources.ctx_table_sessions
import com.obrelio.partner.resources.ctx_choose_a_printer_paired_with_this_phone
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Each branch is an exact, case-sensitive equality test on the whole string, and any text not
 * listed falls to else and yields null. For example, "orders" in lower case returns null, and so
 * does "Today's sales" typed with a straight apostrophe, because its key uses the curly ’.
 * Near-identical labels go to separate resources: "Discount", "Discount (%)" and "Discount (₹)"
 * each have their own entry, as do "% off" and "₹ off". To add a label, the generated Res.string
 * accessor must exist, and its import and a branch must be added here.
 */
internal fun operationalLabelResource(key: String): StringResource? = when (key) {
    "Access required" -> Res.string.ctx_access_required
    "Close order details" -> Res.string.ctx_close_order_details
    "End voice" -> Res.string.ui_end_voice_d380d9
    "Recorded menu visits" -> Res.string.ui_recorded_menu_visits_85f97e
    "Getting your conversation ready." -> Res.string.ctx_getting_your_conversation_ready
    "Leave both blank for a walk-in guest." -> Res.string.ctx_leave_both_blank_for_a_walk_in_guest
    "Accepted" -> Res.string.op_accepted_a00fb0
    "Loading analytics…" -> Res.string.op_loading_analytics_7cf9e1
    "Speaking" -> Res.string.ctx_speaking
    "Collect payment" -> Res.string.ui_collect_payment_992352
    "Server alert status needs a fresh check" -> Res.string.ctx_server_alert_status_needs_a_fresh_check
    "Reason for rejection" -> Res.string.ctx_reason_for_rejection
    "Start voice conversation" -> Res.string.ctx_start_voice_conversation
    "Select received payment to save & print." -> Res.string.ctx_select_received_payment_to_save_print
    "Check the received UPI payment in your bank or payment app before confirming. Accept becomes available after verification." -> Res.string.ctx_check_the_received_upi_payment_in_your_bank_or_payment_app_before
    "No matching orders" -> Res.string.op_no_matching_orders_aeda72
    "QUBE AI is listening" -> Res.string.ctx_qube_ai_is_listening
    "Not configured" -> Res.string.ctx_not_configured
    "Guest history" -> Res.string.op_guest_history_e09ff9
    "Manual" -> Res.string.op_manual_b0b9fe
    "Subtotal" -> Res.string.ctx_subtotal
    "Operational signals on" -> Res.string.ctx_operational_signals_on
    "Open settings" -> Res.string.ctx_open_settings
    "Dismiss message" -> Res.string.ctx_dismiss_message
    "Verified" -> Res.string.ctx_verified
    "Online" -> Res.string.op_online_0d21bd
    "Orders" -> Res.string.nav_orders
    "Placed" -> Res.string.ctx_placed
    "Expanded" -> Res.string.op_expanded_e72d5d
    "All recorded table activity" -> Res.string.ctx_all_recorded_table_activity
    "Reason" -> Res.string.ctx_reason
    "Open QUBE AI to check availability" -> Res.string.ctx_open_qube_ai_to_check_availability
    "Tables & billing" -> Res.string.op_tables_billing_84ec30
    "Loading schedules…" -> Res.string.ctx_loading_schedules
    "Set up" -> Res.string.ctx_set_up
    "Served" -> Res.string.op_served_3f1de6
    "Cancelled" -> Res.string.op_cancelled_d353a9
    "System" -> Res.string.ui_language_system
    "Manager" -> Res.string.op_manager_8b2085
    "Restore access" -> Res.string.ctx_restore_access
    "Decline order" -> Res.string.ctx_decline_order
    "Less than a minute remaining" -> Res.string.ctx_less_than_a_minute_remaining
    "Close create order" -> Res.string.ctx_close_create_order
    "Unpaid" -> Res.string.op_unpaid_4b80e7
    "New orders" -> Res.string.op_new_orders_70f0b3
    "Visits" -> Res.string.op_visits_f514c3
    "New orders stay visible until an authorized team member responds." -> Res.string.ctx_new_orders_stay_visible_until_an_authorized_team_member_responds
    "Revoke session" -> Res.string.ui_revoke_session_813030
    "Weekly" -> Res.string.op_weekly_297513
    "History" -> Res.string.ui_history_0e7696
    "Send employee verification code" -> Res.string.ctx_send_employee_verification_code
    "Build an order for your guest." -> Res.string.ctx_build_an_order_for_your_guest
    "Choose another table filter." -> Res.string.ctx_choose_another_table_filter
    "Kitchen instructions" -> Res.string.ctx_kitchen_instructions
    "App version" -> Res.string.ctx_app_version
    "Make it yours" -> Res.string.ctx_make_it_yours
    "Paired printer" -> Res.string.ctx_paired_printer
    "Activity" -> Res.string.op_activity_38da15
    "Operational health" -> Res.string.header_health
    "Completed bills" -> Res.string.ctx_completed_bills
    "Send to QUBE AI" -> Res.string.ctx_send_to_qube_ai
    "Choose theme, alerts and your printer setup. Replay this tour from Help." -> Res.string.ctx_choose_theme_alerts_and_your_printer_setup_replay_this_tour_from_
    "Connect to your paired receipt printer." -> Res.string.op_connect_to_your_paired_receipt_printer_b9c0aa
    "Refresh" -> Res.string.ui_refresh_0e9161
    "Revenue" -> Res.string.op_revenue_c4b733
    "Revoked" -> Res.string.ctx_revoked
    "Save this reminder?" -> Res.string.ctx_save_this_reminder
    "Status unavailable" -> Res.string.ctx_status_unavailable
    "Completed orders" -> Res.string.ctx_completed_orders
    "Take an order" -> Res.string.ctx_take_an_order
    "Reprint KOT" -> Res.string.op_reprint_kot_8de476
    "Which orders are delayed?" -> Res.string.ctx_which_orders_are_delayed
    "Selected tables" -> Res.string.ctx_selected_tables
    "Preparing review…" -> Res.string.ctx_preparing_review
    "Not verified yet · Check again to read the server status" -> Res.string.ctx_not_verified_yet_check_again_to_read_the_server_status
    "Full balance" -> Res.string.op_full_balance_04e10f
    "Your session expired. Sign in again." -> Res.string.op_your_session_expired_sign_in_again_1b144c
    "Understand your business" -> Res.string.ctx_understand_your_business
    "Natural voice unavailable" -> Res.string.ctx_natural_voice_unavailable
    "Your devices and account data" -> Res.string.op_your_devices_and_account_data_968e73
    "Conversation history" -> Res.string.ctx_conversation_history
    "Change photo" -> Res.string.op_change_photo_c5fbcb
    "Change rider" -> Res.string.ctx_change_rider
    "Verify payment" -> Res.string.op_verify_payment_420ae1
    "Verify & continue" -> Res.string.ctx_verify_continue
    "Today’s sales" -> Res.string.ctx_today_s_sales
    "Operational signals off" -> Res.string.ctx_operational_signals_off
    "Review reminder" -> Res.string.ui_review_reminder_5ded68
    "Sound, vibration and permissions" -> Res.string.op_sound_vibration_and_permissions_464c5a
    "Employee name" -> Res.string.ctx_employee_name
    "Your restaurant, live" -> Res.string.ctx_your_restaurant_live
    "Employee email" -> Res.string.ctx_employee_email
    "Natural voice available" -> Res.string.ctx_natural_voice_available
    "Verify UPI payment" -> Res.string.ctx_verify_upi_payment
    "Something went wrong. Try again." -> Res.string.op_something_went_wrong_try_again_4def98
    "Review the proposed change before confirming." -> Res.string.ctx_review_the_proposed_change_before_confirming
    "Remove one" -> Res.string.ctx_remove_one
    "General overview" -> Res.string.ctx_general_overview
    "Ask business questions using your verified restaurant data." -> Res.string.ctx_ask_business_questions_using_your_verified_restaurant_data
    "In progress" -> Res.string.op_in_progress_c1f88e
    "Show top-selling items" -> Res.string.ctx_show_top_selling_items
    "Kitchen closed" -> Res.string.ctx_kitchen_closed
    "Next year" -> Res.string.ctx_next_year
    "Check your inbox" -> Res.string.ctx_check_your_inbox
    "Printing" -> Res.string.op_printing_c0f169
    "Optional cloud voice is processed by the configured AI provider. Device voice uses Android speech services." -> Res.string.ctx_optional_cloud_voice_is_processed_by_the_configured_ai_provider_d
    "Cancel this reminder?" -> Res.string.ctx_cancel_this_reminder
    "Delayed" -> Res.string.op_delayed_a5c19c
    "Running" -> Res.string.ctx_running
    "Android device" -> Res.string.ctx_android_device
    "Accept & prepare" -> Res.string.ctx_accept_prepare
    "Quiet until" -> Res.string.ctx_quiet_until
    "Close QUBE AI" -> Res.string.ctx_close_qube_ai
    "Direct Delivery" -> Res.string.ctx_direct_delivery
    "Too busy" -> Res.string.ctx_too_busy
    "Weekly sales" -> Res.string.ctx_weekly_sales
    "View kitchen" -> Res.string.op_view_kitchen_9ccb65
    "Dine-in" -> Res.string.ctx_dine_in
    "Average preparation" -> Res.string.op_average_preparation_e3b6a6
    "Suspend access" -> Res.string.ctx_suspend_access
    "Microphone" -> Res.string.op_microphone_186352
    "Latest message" -> Res.string.ctx_latest_message
    "Sales, items and channels" -> Res.string.op_sales_items_and_channels_c5a704
    "Connecting…" -> Res.string.ctx_connecting
    "Collect & print" -> Res.string.ctx_collect_print
    "₹ off" -> Res.string.ctx_off_155
    "Table QR" -> Res.string.op_table_qr_d8c726
    "Every order in one place" -> Res.string.ctx_every_order_in_one_place
    "Saving…" -> Res.string.op_saving_23e392
    "No table" -> Res.string.ctx_no_table
    "Next month" -> Res.string.ctx_next_month
    "Choose options" -> Res.string.ctx_choose_options
    "Card / Online" -> Res.string.op_card_online_0fb41d
    "Manage approved employee access from Team." -> Res.string.ctx_manage_approved_employee_access_from_team
    "Check the details and try again." -> Res.string.op_check_the_details_and_try_again_f8d3ea
    "Restaurant availability" -> Res.string.ctx_restaurant_availability
    "Refresh to load your configured tables." -> Res.string.ctx_refresh_to_load_your_configured_tables
    "Selected date range" -> Res.string.ctx_selected_date_range
    "Orders today" -> Res.string.op_orders_today_2bdf73
    "Pending collections" -> Res.string.op_pending_collections_b39b72
    "Takeaway" -> Res.string.ctx_takeaway
    "30 days" -> Res.string.op_30_days_ffd728
    "Balance unavailable" -> Res.string.ctx_balance_unavailable
    "This changed on another device. Refresh and try again." -> Res.string.op_this_changed_on_another_device_refresh_and_tr_a8b46f
    "Rejected" -> Res.string.op_rejected_aea4a0
    "This device" -> Res.string.ctx_this_device
    "Runs and rider assignments" -> Res.string.op_runs_and_rider_assignments_8018d5
    "Payment received?" -> Res.string.ctx_payment_received
    "Optional: Android display-over-other-apps permission allows incoming order screens. Secure unlock remains required." -> Res.string.op_optional_android_display_over_other_apps_perm_170a3a
    "Collapsed" -> Res.string.op_collapsed_b322b6
    "Device voice keeps speech recognition on this phone. Text chat remains available." -> Res.string.ctx_device_voice_keeps_speech_recognition_on_this_phone_text_chat_rem
    "The server could not securely complete this request. Try again later." -> Res.string.op_the_server_could_not_securely_complete_this_r_8b0533
    "Open QUBE AI" -> Res.string.ui_open_qube_ai_35ec5c
    "Use this control to pause or resume incoming orders." -> Res.string.ctx_use_this_control_to_pause_or_resume_incoming_orders
    "Confirm change" -> Res.string.ui_confirm_change_704ac1
    "Ready for guests" -> Res.string.ctx_ready_for_guests
    "No live orders" -> Res.string.op_no_live_orders_fd60d7
    "This result is too large. Choose a shorter period and try again." -> Res.string.op_this_result_is_too_large_choose_a_shorter_per_697d17
    "Amount outstanding" -> Res.string.ctx_amount_outstanding
    "Rejected today" -> Res.string.op_rejected_today_bffc71
    "No internet. Check your connection and try again." -> Res.string.op_no_internet_check_your_connection_and_try_aga_4be946
    "Push registration" -> Res.string.ctx_push_registration
    "Required" -> Res.string.ctx_required
    "Meet QUBE AI" -> Res.string.ctx_meet_qube_ai
    "Bluetooth" -> Res.string.op_bluetooth_8bb290
    "Assigned" -> Res.string.ctx_assigned
    "Keep the kitchen moving" -> Res.string.ctx_keep_the_kitchen_moving
    "Needs attention" -> Res.string.op_needs_attention_c1ebc7
    "Check delays" -> Res.string.op_check_delays_ccb351
    "Cancel this order?" -> Res.string.ctx_cancel_this_order
    "Change ordering availability?" -> Res.string.ctx_change_ordering_availability
    "February" -> Res.string.ctx_february
    "QR disabled" -> Res.string.ctx_qr_disabled
    "Your account cannot do this. Ask the restaurant owner." -> Res.string.op_your_account_cannot_do_this_ask_the_restauran_0ab327
    "Open order to accept" -> Res.string.ctx_open_order_to_accept
    "January" -> Res.string.ctx_january
    "Confirm print status" -> Res.string.op_confirm_print_status_da9bde
    "Review additional items" -> Res.string.ctx_review_additional_items
    "Menu prices and availability" -> Res.string.op_menu_prices_and_availability_70ae24
    "Resume voice conversation" -> Res.string.ctx_resume_voice_conversation
    "Choose date" -> Res.string.ui_choose_date_343b5a
    "New order" -> Res.string.nav_new_order
    "Daily sales" -> Res.string.ctx_daily_sales
    "More delivery actions" -> Res.string.ctx_more_delivery_actions
    "Menu control" -> Res.string.ctx_menu_control
    "September" -> Res.string.ctx_september
    "Profile & settings" -> Res.string.ui_profile_settings_bb8775
    "Optional" -> Res.string.ctx_optional
    "Updates paused" -> Res.string.ctx_updates_paused
    "To" -> Res.string.ctx_to
    "All" -> Res.string.op_all_a52ace
    "COD" -> Res.string.ctx_cod
    "Fri" -> Res.string.op_fri_66dab4
    "May" -> Res.string.ctx_may
    "Mon" -> Res.string.op_mon_f40d7f
    "New" -> Res.string.op_new_18fdd5
    "Sat" -> Res.string.op_sat_fdeb71
    "Sun" -> Res.string.op_sun_db18f1
    "Thu" -> Res.string.op_thu_7da112
    "UPI" -> Res.string.op_upi_7b06e0
    "Tue" -> Res.string.op_tue_d1eb39
    "Wed" -> Res.string.op_wed_58339f
    "You" -> Res.string.ctx_you
    "Back" -> Res.string.ui_back_76900f
    "Card" -> Res.string.op_card_be3702
    "Cash" -> Res.string.op_cash_e2da10
    "Dark" -> Res.string.op_dark_60acc5
    "Free" -> Res.string.ctx_free
    "From" -> Res.string.ctx_from
    "July" -> Res.string.ctx_july
    "June" -> Res.string.ctx_june
    "Live" -> Res.string.nav_live
    "None" -> Res.string.ctx_none
    "Once" -> Res.string.ctx_once
    "Open" -> Res.string.ctx_open
    "Paid" -> Res.string.op_paid_fb81b9
    "Team" -> Res.string.op_team_598503
    "Type" -> Res.string.ui_type_baaddf
    "Dashboard, setup and service tools" -> Res.string.op_dashboard_setup_and_service_tools_a6970b
    "Create a table or takeaway order using your live menu." -> Res.string.ctx_create_a_table_or_takeaway_order_using_your_live_menu
    "Visibility unavailable" -> Res.string.ctx_visibility_unavailable
    "Source notes" -> Res.string.ctx_source_notes
    "Out of stock" -> Res.string.ctx_out_of_stock
    "% off" -> Res.string.ctx_off
    "Choose payment method" -> Res.string.ui_choose_payment_method_3c23f7
    "Mark handed over" -> Res.string.op_mark_handed_over_3d4a9d
    "October" -> Res.string.ctx_october
    "Allow" -> Res.string.op_allow_e213c1
    "April" -> Res.string.ctx_april
    "Check" -> Res.string.ctx_check
    "Close" -> Res.string.ui_close_7d9eb7
    "Daily" -> Res.string.op_daily_b36c26
    "Light" -> Res.string.op_light_dbcd5e
    "March" -> Res.string.ctx_march
    "Other" -> Res.string.ctx_other
    "Owner" -> Res.string.op_owner_4b1b8a
    "Ready" -> Res.string.op_ready_5fa7aa
    "Retry" -> Res.string.ui_retry_942087
    "Saved" -> Res.string.ctx_saved
    "Staff" -> Res.string.op_staff_681927
    "Today" -> Res.string.op_today_2b065c
    "View requests" -> Res.string.op_view_requests_47b913
    "Delete conversation" -> Res.string.ctx_delete_conversation
    "Menu items" -> Res.string.header_menu_items
    "Bluetooth access" -> Res.string.ctx_bluetooth_access
    "Choose analytics date range" -> Res.string.op_choose_analytics_date_range_66ec4f
    "Offline" -> Res.string.op_offline_a17947
    "Registered" -> Res.string.ctx_registered
    "Active order" -> Res.string.ctx_active_order
    "Revenue uses the same calculation as your restaurant dashboard." -> Res.string.ctx_revenue_uses_the_same_calculation_as_your_restaurant_dashboard
    "Signed-in phones and access" -> Res.string.op_signed_in_phones_and_access_82bdef
    "Included" -> Res.string.ctx_included
    "Pack to go" -> Res.string.ctx_pack_to_go
    "Restaurant offline" -> Res.string.ctx_restaurant_offline
    "End · HH:mm" -> Res.string.op_end_hh_mm_94cf6a
    "Keep live" -> Res.string.op_keep_live_a2b4ef
    "Pause voice conversation" -> Res.string.ctx_pause_voice_conversation
    "Start preparing" -> Res.string.op_start_preparing_01ca68
    "Print KOT" -> Res.string.op_print_kot_18305e
    "Unlock & open order" -> Res.string.ctx_unlock_open_order
    "Weekly figures" -> Res.string.op_weekly_figures_55f613
    "Permissions for your role" -> Res.string.op_permissions_for_your_role_5a89e6
    "New reminder" -> Res.string.ctx_new_reminder
    "Connection and alert readiness" -> Res.string.op_connection_and_alert_readiness_1c27d4
    "Resend code" -> Res.string.ctx_resend_code
    "Show revenue" -> Res.string.op_show_revenue_d94523
    "Table requests" -> Res.string.nav_requests
    "Decline this order?" -> Res.string.ctx_decline_this_order
    "Guides and support" -> Res.string.op_guides_and_support_966042
    "Theme and accessibility" -> Res.string.op_theme_and_accessibility_5cc81d
    "Save summary CSV" -> Res.string.op_save_summary_csv_8e36d3
    "Server order alerts" -> Res.string.ctx_server_order_alerts
    "Roles and invitations" -> Res.string.op_roles_and_invitations_b06143
    "Discount" -> Res.string.ctx_discount_amount_label
    "Preparing all rows…" -> Res.string.op_preparing_all_rows_488c42
    "Suspended" -> Res.string.ctx_suspended
    "Saving report…" -> Res.string.op_saving_report_2173e1
    "Start prep" -> Res.string.op_start_prep_d75be7
    "New requests" -> Res.string.op_new_requests_3b7c00
    "Yesterday" -> Res.string.op_yesterday_566181
    "Reminder will be cancelled" -> Res.string.ctx_reminder_will_be_cancelled
    "UPI received · Verify" -> Res.string.ctx_upi_received_verify
    "On-device speech is not installed on this phone. Use text chat, or Natural voice when configured." -> Res.string.ctx_on_device_speech_is_not_installed_on_this_phone_use_text_chat_or_
    "Summary off" -> Res.string.ctx_summary_off
    "Previous year" -> Res.string.ctx_previous_year
    "Sign out this device" -> Res.string.ctx_sign_out_this_device
    "Stop new orders before closing · minutes" -> Res.string.op_stop_new_orders_before_closing_minutes_001a76
    "Restore this employee?" -> Res.string.ctx_restore_this_employee
    "Online / offline and service settings" -> Res.string.op_online_offline_and_service_settings_5ddf36
    "QUBE AI is thinking" -> Res.string.ctx_qube_ai_is_thinking
    "Please wait a moment before trying again." -> Res.string.op_please_wait_a_moment_before_trying_again_dbe041
    "Add one" -> Res.string.ctx_add_one
    "Add items" -> Res.string.ui_add_items_13583d
    "Your account and preferences" -> Res.string.op_your_account_and_preferences_a29a9d
    "Average order value" -> Res.string.op_average_order_value_e3c5ad
    "Close conversation history" -> Res.string.ctx_close_conversation_history
    "Change item availability?" -> Res.string.ctx_change_item_availability
    "Picked up" -> Res.string.ctx_picked_up
    "Continue with Google" -> Res.string.ctx_continue_with_google
    "Add discount" -> Res.string.ctx_add_discount
    "Completed" -> Res.string.op_completed_22a970
    "December" -> Res.string.ctx_december
    "Not loaded" -> Res.string.ctx_not_loaded
    "Pause anytime using the controls below." -> Res.string.ctx_pause_anytime_using_the_controls_below
    "Their saved role and permissions will be restored." -> Res.string.ctx_their_saved_role_and_permissions_will_be_restored
    "Assign rider" -> Res.string.ctx_assign_rider
    "Accept order" -> Res.string.op_accept_order_dbe313
    "Search name or email" -> Res.string.ctx_search_name_or_email
    "Your team, your controls" -> Res.string.ctx_your_team_your_controls
    "This controls incoming ordering. Existing orders and opening hours are unchanged." -> Res.string.ctx_this_controls_incoming_ordering_existing_orders_and_opening_hours
    "Discount (%)" -> Res.string.ctx_discount
    "Discount (₹)" -> Res.string.ctx_discount_157
    "Conversation options" -> Res.string.ctx_conversation_options
    "Service requests from your guests" -> Res.string.op_service_requests_from_your_guests_636e7b
    "Allowed" -> Res.string.op_allowed_1bb201
    "Listening" -> Res.string.ctx_listening
    "Retry bill" -> Res.string.op_retry_bill_6e6473
    "Use schedule" -> Res.string.op_use_schedule_bd35b2
    "Not set up" -> Res.string.label_not_set_up
    "Mark served" -> Res.string.op_mark_served_4cbf26
    "Protected operations will be denied on their next server request. Access history is retained." -> Res.string.ctx_protected_operations_will_be_denied_on_their_next_server_request_
    "Read-only" -> Res.string.ctx_read_only
    "Server sync" -> Res.string.ctx_server_sync
    "Hide source notes" -> Res.string.ctx_hide_source_notes
    "Occupied" -> Res.string.ctx_occupied
    "Switch availability without editing prices." -> Res.string.ctx_switch_availability_without_editing_prices
    "Delivery" -> Res.string.nav_delivery
    "New-order alerts and order updates." -> Res.string.op_new_order_alerts_and_order_updates_8c6950
    "Signing in…" -> Res.string.ctx_signing_in
    "Add customer" -> Res.string.ctx_add_customer
    "Arrived" -> Res.string.ctx_arrived
    "Use the Late filter and server timers. Print KOTs from each order." -> Res.string.ctx_use_the_late_filter_and_server_timers_print_kots_from_each_order
    "Choose date range" -> Res.string.ctx_choose_date_range
    "Find menu item" -> Res.string.ctx_find_menu_item
    "Reprint bill" -> Res.string.op_reprint_bill_92ee86
    "Check paper" -> Res.string.op_check_paper_2c6427
    "Pending" -> Res.string.op_pending_331551
    "Start · HH:mm" -> Res.string.op_start_hh_mm_e1ddf2
    "Save partial payment" -> Res.string.ctx_save_partial_payment
    "Preparing" -> Res.string.op_preparing_cf1aa6
    "Retry KOT" -> Res.string.op_retry_kot_d827ef
    "Unavailable" -> Res.string.op_unavailable_ca1844
    "QUBE AI conversation history" -> Res.string.ctx_qube_ai_conversation_history
    "Reconnect and refresh before making changes." -> Res.string.op_reconnect_and_refresh_before_making_changes_7ae280
    "Message QUBE AI" -> Res.string.ctx_message_qube_ai
    "Not allowed" -> Res.string.op_not_allowed_f0406a
    "Export order / receipt rows" -> Res.string.op_export_order_receipt_rows_3efdd9
    "Customer intelligence stays restricted to owner access." -> Res.string.ctx_customer_intelligence_stays_restricted_to_owner_access
    "Save payment & print bill" -> Res.string.ctx_save_payment_print_bill
    "No verified metrics loaded for this period." -> Res.string.op_no_verified_metrics_loaded_for_this_period_907b32
    "Daily figures" -> Res.string.ui_daily_figures_3c66f9
    "Name, contact and restaurant account" -> Res.string.op_name_contact_and_restaurant_account_785568
    "Mark ready" -> Res.string.op_mark_ready_6bb3f9
    "Category schedules" -> Res.string.ui_category_schedules_a8bcdd
    "Keep hidden" -> Res.string.op_keep_hidden_bfd62f
    "Incoming order screen" -> Res.string.ui_incoming_order_screen_2a7260
    "App tour" -> Res.string.ctx_app_tour
    "Cancel order" -> Res.string.ctx_cancel_order
    "Customisable" -> Res.string.ctx_customisable
    "Go ahead, I’m here." -> Res.string.ctx_go_ahead_i_m_here
    "Updating photo…" -> Res.string.op_updating_photo_2d88e0
    "Selected" -> Res.string.op_selected_57fd7a
    "Available" -> Res.string.op_available_e67444
    "Filtered orders" -> Res.string.op_filtered_orders_bbaf9e
    "Page options" -> Res.string.ctx_page_options
    "Export transactions" -> Res.string.op_export_transactions_c640fc
    "Send OTP" -> Res.string.ctx_send_otp
    "Thinking…" -> Res.string.ui_thinking_a02f1c
    "Sending…" -> Res.string.op_sending_b8ed52
    "Printer IP or hostname" -> Res.string.ui_printer_ip_or_hostname_98212f
    "Printer" -> Res.string.ui_printer_024eac
    "Quiet from" -> Res.string.ctx_quiet_from
    "Partly paid" -> Res.string.label_partly_paid
    "Explore authorized revenue, QR and kitchen reports." -> Res.string.ctx_explore_authorized_revenue_qr_and_kitchen_reports
    "Updating" -> Res.string.op_updating_0b5260
    "Sign in with email" -> Res.string.ctx_sign_in_with_email
    "Employee invitation" -> Res.string.ctx_employee_invitation
    "Tap the orb to speak." -> Res.string.ctx_tap_the_orb_to_speak
    "Connected" -> Res.string.ctx_connected
    "New, preparing and ready orders" -> Res.string.op_new_preparing_and_ready_orders_ebceb0
    "Bluetooth and paper size" -> Res.string.op_bluetooth_and_paper_size_1b88f7
    "QUBE AI is speaking" -> Res.string.ctx_qube_ai_is_speaking
    "Know your regulars" -> Res.string.ctx_know_your_regulars
    "Today's performance" -> Res.string.ctx_today_s_performance
    "10 min" -> Res.string.ctx_10_min
    "20 min" -> Res.string.ctx_20_min
    "Settings" -> Res.string.nav_settings
    "30 min" -> Res.string.ctx_30_min
    "Authorized capabilities and history" -> Res.string.op_authorized_capabilities_and_history_1d2fb5
    "Unverified" -> Res.string.ctx_unverified
    "Waiting for a successful sync" -> Res.string.ctx_waiting_for_a_successful_sync
    "45 min" -> Res.string.ctx_45_min
    "This is taking longer than expected. Try again." -> Res.string.op_this_is_taking_longer_than_expected_try_again_8d5cff
    "What is recorded and what is unavailable" -> Res.string.ctx_what_is_recorded_and_what_is_unavailable
    "Select tables" -> Res.string.ui_select_tables_a58011
    "7 days" -> Res.string.op_7_days_7f920b
    "Back to account sign-in" -> Res.string.ctx_back_to_account_sign_in
    "Account and settings" -> Res.string.ctx_account_and_settings
    "Confirm the money reached your account" -> Res.string.ctx_confirm_the_money_reached_your_account
    "Floor and active table orders" -> Res.string.op_floor_and_active_table_orders_49c8bf
    "Summary on" -> Res.string.ctx_summary_on
    "Select the payment received to save it now." -> Res.string.ctx_select_the_payment_received_to_save_it_now
    "Allow microphone" -> Res.string.ctx_allow_microphone
    "Hide revenue" -> Res.string.op_hide_revenue_b969ae
    "Suspend this employee?" -> Res.string.ctx_suspend_this_employee
    "QR enabled" -> Res.string.ctx_qr_enabled
    "November" -> Res.string.ctx_november
    "QUBE AI conversation" -> Res.string.ctx_qube_ai_conversation
    "Refresh status" -> Res.string.ctx_refresh_status
    "Not selected" -> Res.string.op_not_selected_df12ae
    "Search dishes" -> Res.string.ctx_search_dishes
    "Delivered" -> Res.string.ctx_delivered
    "Confirm payment received" -> Res.string.ctx_confirm_payment_received
    "Summary time" -> Res.string.ctx_summary_time
    "Update owner notifications?" -> Res.string.ctx_update_owner_notifications
    "Not asked" -> Res.string.op_not_asked_b70897
    "Previous month" -> Res.string.ctx_previous_month
    "Last 7 days" -> Res.string.ctx_last_7_days
    "Order total" -> Res.string.ui_order_total_51bfcb
    "View all orders" -> Res.string.op_view_all_orders_ba5225
    "Add items to order" -> Res.string.ctx_add_items_to_order
    "Review order" -> Res.string.ctx_review_order
    "Find customer" -> Res.string.ctx_find_customer
    "Optional QUBE AI voice. Calls you start can continue while locked. Use Stop to end listening." -> Res.string.op_optional_qube_ai_voice_calls_you_start_can_co_fe904f
    "Close date range" -> Res.string.ctx_close_date_range
    "Restaurant online" -> Res.string.ctx_restaurant_online
    "Active" -> Res.string.ctx_active
    "August" -> Res.string.ctx_august
    "Only enabled delivery workspaces appear here." -> Res.string.ctx_only_enabled_delivery_workspaces_appear_here
    "Billed" -> Res.string.op_billed_b3a9f2
    "Round off" -> Res.string.ctx_round_off
    "Hand over" -> Res.string.op_hand_over_75c155
    "Loading" -> Res.string.op_loading_dc3808
    "Cancel" -> Res.string.ui_cancel_19766e
    "Installed" -> Res.string.ctx_installed
    "Last 30 days" -> Res.string.ctx_last_30_days
    "QUBE AI voice is connecting" -> Res.string.ctx_qube_ai_voice_is_connecting
    "Confirm & place order" -> Res.string.ctx_confirm_place_order
    "Partial / split" -> Res.string.op_partial_split_850a32
    "Notifications" -> Res.string.ui_notifications_788011
    "Print bill" -> Res.string.op_print_bill_79f23c
    "QUBE AI voice" -> Res.string.ctx_qube_ai_voice
    "Table sessions" -> Res.string.ctx_table_sessions
    "Choose a printer paired with this phone." -> Res.string.ctx_choose_a_printer_paired_with_this_phone
    else -> null
}

/**
 * Calls stringResource only when the lookup finds a match, so the text is read in the current
 * composition and follows the active resource locale. An unmatched key is returned unchanged
 * instead of failing. For example, "Cash" shows the text stored for op_cash_e2da10, while "Cash
 * only" shows as "Cash only". This function must be called from a composable context. Code outside
 * composition that only needs to know whether a key is covered can call operationalLabelResource
 * directly.
 */
@Composable
fun operationalLabel(key: String): String = operationalLabelResource(key)?.let { stringResource(it) } ?: key

/**
 * Normalizes the status so that server values in any letter case match the sentence-case keys.
 * lowercase() and Char.uppercase() use locale-invariant rules, so the result does not depend on
 * the device language. For example, "PREPARING" becomes "preparing", then "Preparing", which
 * matches a branch. "PICKED UP" becomes "Picked up", which also matches. Only the first character
 * is raised, so "out_for_delivery" becomes "Out_for_delivery". That has no branch, and the
 * fallback displays the rewritten form rather than the original input.
 */
@Composable
fun localizedOrderStatus(status: String): String = operationalLabel(
    status.lowercase()
        .replaceFirstChar { it.uppercase() },
)
