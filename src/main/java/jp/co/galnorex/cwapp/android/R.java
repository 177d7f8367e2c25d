package jp.co.galnorex.cwapp.android;

public final class R {
    private R() {
    }

    public static final class color {
        /**
         * The background color of the adaptive icon
         */
        public static final int ic_launcher_background = 0x7f06006c;

        private color() {
        }
    }

    public static final class mipmap {
        /**
         * The launcher icons.
         */
        public static final int ic_launcher = 0x7f0f0000;
        /**
         * The launcher icons.
         */
        public static final int ic_launcher_foreground = 0x7f0f0001;
        /**
         * The launcher icons.
         */
        public static final int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int account_app_settings_cache = 0x7f12001c;
        public static final int account_app_settings_cache_capacity = 0x7f12001d;
        public static final int account_app_settings_notification = 0x7f12001e;
        public static final int account_app_version_number = 0x7f12001f;
        public static final int account_cache_dialog = 0x7f120020;
        public static final int account_coin_balance = 0x7f120021;
        public static final int account_coin_charge = 0x7f120022;
        public static final int account_coin_history = 0x7f120023;
        public static final int account_content_licensing_detail = 0x7f120024;
        public static final int account_debug = 0x7f120025;
        public static final int account_delete_button = 0x7f120026;
        public static final int account_delete_caution = 0x7f120027;
        public static final int account_delete_completed = 0x7f120028;
        public static final int account_delete_dialog_delete = 0x7f120029;
        public static final int account_delete_dialog_description = 0x7f12002a;
        public static final int account_delete_header = 0x7f12002b;
        public static final int account_delete_not_restoration = 0x7f12002c;
        public static final int account_headline_app_settings = 0x7f12002d;
        public static final int account_headline_debug = 0x7f12002e;
        public static final int account_headline_help = 0x7f12002f;
        public static final int account_headline_history = 0x7f120030;
        public static final int account_help_account_delete = 0x7f120031;
        public static final int account_help_app_version = 0x7f120032;
        public static final int account_help_commercial_transactions = 0x7f120033;
        public static final int account_help_consent = 0x7f120034;
        public static final int account_help_faq = 0x7f120035;
        public static final int account_help_migrating_data = 0x7f120036;
        public static final int account_help_opinion = 0x7f120037;
        public static final int account_help_payment_of_funds = 0x7f120038;
        public static final int account_help_privacy_policy = 0x7f120039;
        public static final int account_help_right = 0x7f12003a;
        public static final int account_help_terms_and_conditions = 0x7f12003b;
        public static final int account_migrating_data_caution = 0x7f12003c;
        public static final int account_migrating_data_copy = 0x7f12003d;
        public static final int account_migrating_data_header = 0x7f12003e;
        public static final int account_migrating_data_inquiry = 0x7f12003f;
        public static final int account_migrating_data_process_other1 = 0x7f120040;
        public static final int account_migrating_data_process_other2 = 0x7f120041;
        public static final int account_migrating_data_process_other3 = 0x7f120042;
        public static final int account_migrating_data_process_title = 0x7f120043;
        public static final int account_migrating_data_request_form = 0x7f120044;
        public static final int account_migrating_data_terms = 0x7f120045;
        public static final int account_migrating_data_terms_ios = 0x7f120046;
        public static final int account_notification_setting_comic_follow = 0x7f120047;
        public static final int account_notification_setting_comic_follow_description = 0x7f120048;
        public static final int account_notification_setting_dialog_close = 0x7f120049;
        public static final int account_notification_setting_dialog_confirm = 0x7f12004a;
        public static final int account_notification_setting_dialog_description = 0x7f12004b;
        public static final int account_notification_setting_header = 0x7f12004c;
        public static final int account_notification_setting_label_follow = 0x7f12004d;
        public static final int account_notification_setting_label_follow_description = 0x7f12004e;
        /**
         * 動画視聴での報酬獲得導線（文言A）
         */
        public static final int ad_reward_progress_description_1 = 0x7f12004f;
        /**
         * 動画視聴での報酬獲得導線（文言B）
         */
        public static final int ad_reward_progress_description_2 = 0x7f120050;
        /**
         * 動画視聴での報酬獲得導線（進捗）
         */
        public static final int ad_reward_progress_title = 0x7f120051;
        /**
         * サンキュー演出（文言）
         */
        public static final int ad_reward_thanks_message = 0x7f120052;
        /**
         * サンキュー演出（タイトル）
         */
        public static final int ad_reward_thanks_title = 0x7f120053;
        public static final int app_error_authentication_error = 0x7f12008b;
        public static final int app_error_coin_maintenance_error = 0x7f12008c;
        public static final int app_error_network_error = 0x7f12008d;
        public static final int app_error_unknown_error = 0x7f12008e;
        public static final int app_error_user_not_found_error = 0x7f12008f;
        public static final int app_name = 0x7f120090;
        public static final int bottom_navigation_account = 0x7f12009d;
        public static final int bottom_navigation_home = 0x7f12009e;
        public static final int bottom_navigation_my_comics = 0x7f12009f;
        public static final int bottom_navigation_ranking = 0x7f1200a0;
        public static final int bottom_navigation_search = 0x7f1200a1;
        public static final int cancel = 0x7f1200a9;
        public static final int category_action = 0x7f1200aa;
        public static final int category_bl = 0x7f1200ab;
        public static final int category_comedy = 0x7f1200ac;
        public static final int category_fantasy = 0x7f1200ad;
        public static final int category_gourmet = 0x7f1200ae;
        public static final int category_horror = 0x7f1200af;
        public static final int category_isekai = 0x7f1200b0;
        public static final int category_romance = 0x7f1200b1;
        public static final int category_romcom = 0x7f1200b2;
        public static final int category_sf = 0x7f1200b3;
        public static final int category_slice_of_life = 0x7f1200b4;
        public static final int category_yuri = 0x7f1200b5;
        public static final int close = 0x7f1200b6;
        public static final int coin_history_empty = 0x7f1200b9;
        public static final int coin_history_granted_by_admin = 0x7f1200ba;
        /**
         * コイン履歴取得失敗の場合の文言
         */
        public static final int coin_history_network_error = 0x7f1200bb;
        public static final int coin_history_purchase = 0x7f1200bc;
        public static final int coin_history_rental = 0x7f1200bd;
        public static final int coin_purchase_already_purchased = 0x7f1200be;
        public static final int coin_purchase_cancelled = 0x7f1200bf;
        public static final int coin_purchase_consume_error = 0x7f1200c0;
        public static final int coin_purchase_error = 0x7f1200c1;
        public static final int coin_purchase_extra_coins = 0x7f1200c2;
        public static final int coin_purchase_footer_commercial_transactions = 0x7f1200c3;
        public static final int coin_purchase_footer_explanation = 0x7f1200c4;
        public static final int coin_purchase_footer_payment_of_funds = 0x7f1200c5;
        /**
         * コイン購入画面、不足ダイアログタイトル コイン足りない時に表示
         */
        public static final int coin_purchase_insufficient_coins = 0x7f1200c6;
        public static final int coin_purchase_insufficient_coins_text = 0x7f1200c7;
        public static final int coin_purchase_maintenance_apology_text = 0x7f1200c8;
        public static final int coin_purchase_maintenance_now = 0x7f1200c9;
        public static final int coin_purchase_payment_error_dialog = 0x7f1200ca;
        public static final int coin_purchase_pending_payment = 0x7f1200cb;
        public static final int coin_purchase_pending_payment_dialog = 0x7f1200cc;
        public static final int coin_purchase_perfectly = 0x7f1200cd;
        public static final int coin_purchase_product_not_found = 0x7f1200ce;
        /**
         * 必要コイン数のタイトル
         */
        public static final int coin_purchase_required_coins = 0x7f1200cf;
        public static final int coin_purchase_retry_limit_reached = 0x7f1200d0;
        public static final int comic_detail_add_follow_toast_desc = 0x7f1200d1;
        public static final int comic_detail_bonus_episodes_format_duration_days = 0x7f1200d2;
        public static final int comic_detail_bonus_episodes_format_duration_hours = 0x7f1200d3;
        public static final int comic_detail_bonus_episodes_format_duration_minutes = 0x7f1200d4;
        public static final int comic_detail_comic_type_oneshot = 0x7f1200d5;
        public static final int comic_detail_comic_type_serial = 0x7f1200d6;
        public static final int comic_detail_daily_reward_free = 0x7f1200d7;
        public static final int comic_detail_first_time_free = 0x7f1200d8;
        public static final int comic_detail_info_btn = 0x7f1200d9;
        public static final int comic_detail_next_update_at = 0x7f1200da;
        public static final int comic_detail_remove_follow_toast_desc = 0x7f1200db;
        public static final int comic_first_time_free = 0x7f1200dc;
        public static final int comic_limited_time_free = 0x7f1200dd;
        public static final int comic_list_title_label_all_comics = 0x7f1200de;
        public static final int comic_list_title_unknown = 0x7f1200df;
        public static final int comics_not_found = 0x7f1200e0;
        public static final int daily_reward_comics = 0x7f1200f5;
        public static final int date_format_duration_days = 0x7f1200f6;
        public static final int date_format_duration_hours = 0x7f1200f7;
        public static final int date_format_limited_time_free_expires_at = 0x7f1200f8;
        public static final int date_format_year_month_day = 0x7f1200f9;
        public static final int day_of_week_friday = 0x7f1200fa;
        public static final int day_of_week_monday = 0x7f1200fb;
        public static final int day_of_week_saturday = 0x7f1200fc;
        public static final int day_of_week_sunday = 0x7f1200fd;
        public static final int day_of_week_thursday = 0x7f1200fe;
        public static final int day_of_week_tuesday = 0x7f1200ff;
        public static final int day_of_week_wednesday = 0x7f120100;
        public static final int default_web_client_id = 0x7f120103;
        public static final int delete = 0x7f120104;
        public static final int episode_list_limited_time_free_expires_at = 0x7f120106;
        public static final int episode_list_nothing_text = 0x7f120107;
        public static final int episode_list_sort_asc = 0x7f120108;
        public static final int episode_list_sort_desc = 0x7f120109;
        public static final int episode_list_status_free = 0x7f12010a;
        public static final int episodes_count = 0x7f12010b;
        public static final int finish = 0x7f120146;
        /**
         * 強制アップデートダイアログ
         */
        public static final int force_update_message = 0x7f120147;
        public static final int force_update_title = 0x7f120148;
        public static final int gcm_defaultSenderId = 0x7f120149;
        public static final int google_api_key = 0x7f12014a;
        /**
         * The Google App ID that is used to uniquely identify an instance of an app.
         */
        public static final int google_app_id = 0x7f12014b;
        public static final int google_crash_reporting_api_key = 0x7f12014c;
        public static final int google_storage_bucket = 0x7f12014d;
        /**
         * ABJ ディスクリプション
         */
        public static final int home_abj_description = 0x7f12014e;
        public static final int home_attention_header = 0x7f12014f;
        public static final int home_label_header = 0x7f120150;
        /**
         * 最新作エリアの新着コミック
         */
        public static final int home_new_arrival_comics = 0x7f120151;
        public static final int home_new_arrival_comics_group_name = 0x7f120152;
        /**
         * 履歴エリアのボタンメッセージ
         */
        public static final int home_read_history_button = 0x7f120153;
        /**
         * 履歴エリアのヘッダーメッセージ
         */
        public static final int home_read_history_header = 0x7f120154;
        public static final int home_recommendation_header = 0x7f120155;
        /**
         * 履歴エリアのランキングボタンメッセージ
         */
        public static final int home_today_genre_ranking_button = 0x7f120156;
        /**
         * レビュー依頼ダイアログのボタン[キャンセル]
         */
        public static final int in_app_review_cancel_button_title = 0x7f120157;
        /**
         * レビュー依頼ダイアログ本文
         */
        public static final int in_app_review_description = 0x7f120158;
        /**
         * レビュー依頼ダイアログのボタン[OK]
         */
        public static final int in_app_review_ok_button_title = 0x7f120159;
        /**
         * レビューダイアログ テキスト
         */
        public static final int in_app_review_title_text = 0x7f12015a;
        /**
         * お問い合わせ
         */
        public static final int inquiry = 0x7f12015d;
        public static final int label_add_follow_toast_desc = 0x7f12015e;
        /**
         * すべてのレーベルリストボタン共通
         */
        public static final int label_all_contents_btn = 0x7f12015f;
        public static final int label_follower = 0x7f120160;
        public static final int label_latest_comics_display = 0x7f120161;
        public static final int label_latest_comics_header = 0x7f120162;
        /**
         * レーベル用お知らせヘッダー
         */
        public static final int label_notice_header = 0x7f120163;
        public static final int label_notice_list_nothing_text = 0x7f120164;
        public static final int label_one_shot_comics_title = 0x7f120165;
        public static final int label_remove_follow_toast_desc = 0x7f120166;
        public static final int maintenance_apology_text = 0x7f1201a2;
        public static final int maintenance_description = 0x7f1201a3;
        public static final int maintenance_now = 0x7f1201a4;
        public static final int maintenance_period = 0x7f1201a5;
        public static final int maintenance_period_separator = 0x7f1201a6;
        public static final int maintenance_period_time_format = 0x7f1201a7;
        public static final int my_comic_expire_at_format_duration_days = 0x7f1201a8;
        public static final int my_comic_expire_at_format_duration_hours = 0x7f1201a9;
        public static final int my_comic_expire_at_format_duration_minutes = 0x7f1201aa;
        public static final int my_comic_expire_at_text = 0x7f1201ab;
        public static final int my_comic_follow_next_update_time = 0x7f1201ac;
        public static final int my_comic_follow_nothing_text1 = 0x7f1201ad;
        public static final int my_comic_follow_nothing_text2 = 0x7f1201ae;
        public static final int my_comic_follow_unread = 0x7f1201af;
        public static final int my_comic_follow_updated_time = 0x7f1201b0;
        public static final int my_comic_rental_nothing_text = 0x7f1201b1;
        public static final int network_error_button_title = 0x7f1201b6;
        public static final int network_error_description = 0x7f1201b7;
        public static final int network_error_dialog = 0x7f1201b8;
        public static final int network_error_text = 0x7f1201b9;
        public static final int no = 0x7f1201ba;
        public static final int ok = 0x7f1201ca;
        public static final int project_id = 0x7f1201cf;
        /**
         * ランキングが0件の場合に表示する文言
         */
        public static final int ranking_comics_empty = 0x7f1201d2;
        /**
         * 日替わりエリアの見出し
         */
        public static final int ranking_daily_headline = 0x7f1201d3;
        public static final int reload = 0x7f1201d4;
        public static final int rental_episode_dialog_button_duration_format_days = 0x7f1201d5;
        public static final int rental_episode_dialog_button_duration_format_hours = 0x7f1201d6;
        public static final int rental_episode_dialog_caution = 0x7f1201d7;
        public static final int rental_episode_dialog_coin_balance = 0x7f1201d8;
        public static final int rental_episode_dialog_coin_charge = 0x7f1201d9;
        public static final int rental_episode_dialog_daily_reward = 0x7f1201da;
        public static final int rental_episode_dialog_daily_reward_description = 0x7f1201db;
        /**
         * デイリー報酬クエリの結果が0件の場合の報酬獲得ボタンの文言
         */
        public static final int rental_episode_dialog_daily_reward_not_available = 0x7f1201dc;
        /**
         * デイリー報酬クエリの結果が上限を超えている場合の報酬獲得ボタンの文言
         */
        public static final int rental_episode_dialog_daily_reward_quota_exceeded = 0x7f1201dd;
        public static final int rental_episode_dialog_daily_video_reward = 0x7f1201de;
        public static final int rental_episode_dialog_daily_video_reward_description = 0x7f1201df;
        /**
         * 動画報酬制限画面のステータス（レンタルダイアログボタン）：受け取れません。
         */
        public static final int rental_episode_dialog_daily_video_reward_unavailable = 0x7f1201e0;
        /**
         * 動画報酬制限画面のステータス（レンタルダイアログボタンの遅延案内表示）
         */
        public static final int rental_episode_dialog_daily_video_reward_unavailable1 = 0x7f1201e1;
        /**
         * 動画報酬制限画面のステータス（レンタルダイアログボタンの遅延案内表示）：時間経過後受け取れる
         */
        public static final int rental_episode_dialog_daily_video_reward_unavailable2 = 0x7f1201e2;
        /**
         * 動画報酬制限画面のステータス（レンタルダイアログボタンの遅延案内表示）：受け取れません。
         */
        public static final int rental_episode_dialog_daily_video_reward_unavailable3 = 0x7f1201e3;
        /**
         * 動画視聴での報酬獲得導線（レンタルダイアログボタンの動画報酬の期間表示）
         */
        public static final int rental_episode_dialog_daily_video_reward_unavailable_duration_hours = 0x7f1201e4;
        public static final int rental_episode_dialog_duration_hour = 0x7f1201e5;
        public static final int rental_episode_dialog_first_time_free = 0x7f1201e6;
        public static final int rental_episode_dialog_first_time_free_expired = 0x7f1201e7;
        public static final int rental_episode_dialog_first_time_free_expired_error = 0x7f1201e8;
        public static final int rental_episode_dialog_insufficient = 0x7f1201e9;
        public static final int rental_episode_dialog_need_coin = 0x7f1201ea;
        public static final int rental_episode_dialog_need_reopen = 0x7f1201eb;
        public static final int rental_episode_dialog_overlapping = 0x7f1201ec;
        public static final int rental_episode_dialog_price_conflicting = 0x7f1201ed;
        public static final int rental_episode_dialog_rental = 0x7f1201ee;
        public static final int rental_episode_dialog_shortage_coin = 0x7f1201ef;
        public static final int search_bar_cancel = 0x7f1201f7;
        public static final int search_bar_placeholder = 0x7f1201f8;
        public static final int search_comics_name = 0x7f1201f9;
        public static final int search_genre_header = 0x7f1201fa;
        /**
         * 検索履歴
         */
        public static final int search_history = 0x7f1201fb;
        public static final int search_history_all_delete = 0x7f1201fc;
        public static final int search_label_header = 0x7f1201fd;
        public static final int search_not_found_comic = 0x7f1201ff;
        public static final int search_result_header = 0x7f120200;
        /**
         * 全件表示
         */
        public static final int see_more = 0x7f120201;
        public static final int share_comic = 0x7f120203;
        public static final int share_comic_without_label = 0x7f120204;
        /**
         * 好きなカテゴリ選択
         */
        public static final int tutorial_category_selection = 0x7f1202a3;
        public static final int tutorial_category_selection_button_completed = 0x7f1202a4;
        public static final int tutorial_next_button = 0x7f1202a5;
        public static final int tutorial_start_headline = 0x7f1202a6;
        public static final int tutorial_start_terms_of_use = 0x7f1202a7;
        public static final int tutorial_start_terms_of_use_description = 0x7f1202a8;
        public static final int unfollow_text = 0x7f1202a9;
        public static final int user_error_already_withdraw = 0x7f1202aa;
        public static final int user_error_migrating = 0x7f1202ab;
        public static final int user_error_suspend = 0x7f1202ac;
        /**
         * 動画報酬画面共通のエラータイトル：お知らせ
         */
        public static final int video_reward_error_title = 0x7f1202af;
        /**
         * 動画視聴での報酬獲得導線（利用可能プラン提示パターン/プランなしの場合の＃案内メッセージ）
         */
        public static final int video_reward_has_no_plan = 0x7f1202b0;
        /**
         * データ取得失敗/解析失敗・タイムアウトエラー時表示（文言C）
         */
        public static final int video_reward_network_error_message = 0x7f1202b1;
        /**
         * データ取得失敗/解析失敗・タイムアウトエラー時表示（文言D）
         */
        public static final int video_reward_other_error_message = 0x7f1202b2;
        public static final int viewer_after_reading_book_choose_store = 0x7f1202b3;
        public static final int viewer_after_reading_book_on_sale = 0x7f1202b4;
        public static final int viewer_after_reading_book_purchase_here = 0x7f1202b5;
        public static final int viewer_after_reading_followed = 0x7f1202b6;
        public static final int viewer_after_reading_followed_next_update_at = 0x7f1202b7;
        public static final int viewer_after_reading_good = 0x7f1202b8;
        public static final int viewer_after_reading_label_finished = 0x7f1202b9;
        public static final int viewer_after_reading_label_title = 0x7f1202ba;
        public static final int viewer_after_reading_label_unfollow = 0x7f1202bb;
        public static final int viewer_after_reading_next_episode = 0x7f1202bc;
        public static final int viewer_after_reading_support_text = 0x7f1202bd;
        public static final int viewer_after_reading_undecided = 0x7f1202be;
        public static final int viewer_after_reading_unfollowed = 0x7f1202bf;
        public static final int viewer_book_page_button = 0x7f1202c0;
        public static final int viewer_book_page_notice = 0x7f1202c1;
        public static final int viewer_bottom_bar_comic_detail = 0x7f1202c2;
        public static final int viewer_bottom_bar_next_episode = 0x7f1202c3;
        public static final int viewer_bottom_bar_previous_episode = 0x7f1202c4;
        public static final int viewer_dialog_network_error = 0x7f1202c5;
        public static final int viewer_error_description = 0x7f1202c6;
        public static final int viewer_error_has_no_plan = 0x7f1202c7;
        public static final int viewer_error_text = 0x7f1202c8;
        public static final int viewer_horizontal_scroll_direction = 0x7f1202c9;
        public static final int viewer_overscroll_next = 0x7f1202ca;
        public static final int viewer_overscroll_previous = 0x7f1202cb;
        public static final int viewer_vertical_scroll_direction = 0x7f1202cc;
        public static final int yes = 0x7f1202ce;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f130026;

        private style() {
        }
    }

    public static final class array {
        /**
         * アカウント削除時の注意事項の説明
         */
        public static final int account_delete_caution_descriptions = 0x7f030000;
        /**
         * アカウントから会員情報の引き継ぎ方法
         */
        public static final int account_migrating_data_process = 0x7f030001;
        public static final int account_migrating_data_process_prefix = 0x7f030002;
        /**
         * 本棚のコミック共通タブ表示
         */
        public static final int my_comic_tab = 0x7f030006;

        private array() {
        }
    }

    public static final class drawable {
        public static final int abj_icon = 0x7f080059;
        public static final int account_active = 0x7f08005a;
        public static final int account_inactive = 0x7f08005b;
        /**
         * 広告タグ
         */
        public static final int ad_every_free = 0x7f08005c;
        public static final int app_icon = 0x7f080092;
        public static final int arrow_back = 0x7f0800e7;
        public static final int arrow_forward = 0x7f0800e8;
        public static final int arrow_forward_white = 0x7f0800e9;
        public static final int baseline_chat_bubble_outline_24 = 0x7f0800ea;
        public static final int bold_plus = 0x7f0800eb;
        public static final int bw_logo = 0x7f0800f4;
        public static final int category_action = 0x7f0800f5;
        public static final int category_bl = 0x7f0800f6;
        public static final int category_comedy = 0x7f0800f7;
        public static final int category_fantasy = 0x7f0800f8;
        public static final int category_gourmet = 0x7f0800f9;
        public static final int category_horror = 0x7f0800fa;
        public static final int category_isekai = 0x7f0800fb;
        public static final int category_romance = 0x7f0800fc;
        public static final int category_romcom = 0x7f0800fd;
        public static final int category_selected = 0x7f0800fe;
        public static final int category_sf = 0x7f0800ff;
        public static final int category_slice_of_life = 0x7f080100;
        public static final int category_unselected = 0x7f080101;
        public static final int category_yuri = 0x7f080102;
        public static final int check = 0x7f080103;
        public static final int check_mark = 0x7f080104;
        public static final int close_icon = 0x7f080106;
        public static final int coin = 0x7f080107;
        /**
         * コイン購入画面・コイン獲得画面
         */
        public static final int coin_loading = 0x7f080108;
        /**
         * コミックトップ
         */
        public static final int comic_detail = 0x7f080109;
        /**
         * 完結タグ
         */
        public static final int complete_novel_label = 0x7f08011d;
        /**
         * クリップボードコピーボタンアイコン
         */
        public static final int copy_icon = 0x7f08011e;
        /**
         * 無料タグ
         */
        public static final int daily_free_label = 0x7f08011f;
        /**
         * 無料作ピックアップ
         */
        public static final int every_free = 0x7f080120;
        public static final int every_free_used = 0x7f080121;
        public static final int eyes = 0x7f080171;
        public static final int fat_plus = 0x7f080172;
        public static final int first_time_free = 0x7f080173;
        public static final int follow_face = 0x7f08017d;
        public static final int free_icon = 0x7f08017e;
        public static final int handswaveheart = 0x7f080181;
        /**
         * フォロー登録アクションアイコン（塗りつぶし）
         */
        public static final int heart_fill = 0x7f080182;
        /**
         * フォロー登録アクションアイコン（枠線のみ）
         */
        public static final int heart_outline = 0x7f080183;
        /**
         * question-circle
         */
        public static final int help_icon = 0x7f080184;
        public static final int home_active = 0x7f080185;
        public static final int home_inactive = 0x7f080186;
        /**
         * お知らせアイコン
         */
        public static final int icon_announcement = 0x7f08018e;
        /**
         * お知らせエリア閉じるアイコン
         */
        public static final int icon_close = 0x7f08018f;
        /**
         * タイトルアイコン ピンク色ドット
         */
        public static final int icon_dot = 0x7f080190;
        /**
         * ジャンル設定
         */
        public static final int icon_genre = 0x7f080191;
        /**
         * label
         */
        public static final int icon_label = 0x7f080192;
        public static final int icon_remove = 0x7f080193;
        public static final int inapp_review_dungeon_meshi = 0x7f080194;
        public static final int inapp_review_isekai_ojisan = 0x7f080195;
        public static final int inapp_review_keroro_gunso = 0x7f080196;
        public static final int kadokawa_logo = 0x7f080197;
        public static final int label_first_time_free_wide = 0x7f080198;
        /**
         * 限定無料タグ
         */
        public static final int label_limited_time_free_wide = 0x7f080199;
        public static final int label_profit = 0x7f08019a;
        public static final int label_up = 0x7f08019b;
        public static final int label_up_left_upper = 0x7f08019c;
        /**
         * 限定無料ラベル
         */
        public static final int limited_free = 0x7f08019d;
        /**
         * 限定無料タグ
         */
        public static final int limited_label = 0x7f08019e;
        public static final int minus = 0x7f08019f;
        public static final int my_comics_active = 0x7f0801a1;
        public static final int my_comics_inactive = 0x7f0801a2;
        /**
         * プッシュ通知に使用するアイコン
         */
        public static final int notification_icon = 0x7f0801aa;
        public static final int number = 0x7f0801b1;
        public static final int overscroll_aroow_back = 0x7f0801b4;
        public static final int overscroll_arrow_down = 0x7f0801b5;
        public static final int overscroll_arrow_forward = 0x7f0801b6;
        public static final int overscroll_arrow_up = 0x7f0801b7;
        /**
         * コミックテンプレートで使う16:9の仮画像
         */
        public static final int placeholder16x9 = 0x7f0801b8;
        /**
         * コミックテンプレートで使う1:1の仮画像
         */
        public static final int placeholder1x1 = 0x7f0801b9;
        /**
         * コミックテンプレートで使う3:1の仮画像
         */
        public static final int placeholder3x1 = 0x7f0801ba;
        public static final int placeholder5x7 = 0x7f0801bb;
        /**
         * コミックテンプレートで使う9:4の仮画像
         */
        public static final int placeholder9x4 = 0x7f0801bc;
        public static final int plus = 0x7f0801bd;
        public static final int ranking_active = 0x7f0801bf;
        public static final int ranking_inactive = 0x7f0801c0;
        public static final int read_horizontal = 0x7f0801c1;
        public static final int read_now = 0x7f0801c2;
        public static final int read_vertical = 0x7f0801c3;
        public static final int search_active = 0x7f0801c4;
        public static final int search_inactive = 0x7f0801c5;
        public static final int series_label = 0x7f0801c6;
        public static final int service_logo = 0x7f0801c7;
        public static final int service_logo_white = 0x7f0801c8;
        public static final int service_original_logo = 0x7f0801c9;
        public static final int speaker = 0x7f0801ca;
        /**
         * スプラッシュ画面ロゴ
         */
        public static final int splash_logo = 0x7f0801cb;
        public static final int star = 0x7f0801cc;
        public static final int star_outline = 0x7f0801cd;
        /**
         * [移動先メニュー]Amazon
         */
        public static final int store_amazon = 0x7f0801ce;
        /**
         * [移動先メニュー]BookLive
         */
        public static final int store_book_live = 0x7f0801cf;
        /**
         * [移動先メニュー]GalnoRex
         */
        public static final int store_book_walker = 0x7f0801d0;
        /**
         * [移動先メニュー]コミックシーモア
         */
        public static final int store_comic_cmoa = 0x7f0801d1;
        /**
         * [移動先メニュー]eBookJapan
         */
        public static final int store_e_book_japan = 0x7f0801d2;
        /**
         * [移動先メニュー]honto
         */
        public static final int store_honto = 0x7f0801d3;
        /**
         * [移動先メニュー]カドカワストア
         */
        public static final int store_kadokawa = 0x7f0801d4;
        /**
         * [移動先メニュー]LINEマンガ
         */
        public static final int store_line_manga = 0x7f0801d5;
        /**
         * [移動先メニュー]めちゃコミック
         */
        public static final int store_mecha_comic = 0x7f0801d6;
        /**
         * [移動先メニュー]ピッコマ
         */
        public static final int store_piccoma = 0x7f0801d7;
        /**
         * [移動先メニュー]楽天ブックス
         */
        public static final int store_rakuten_books = 0x7f0801d8;
        /**
         * [移動先メニュー]Renta!
         */
        public static final int store_renta = 0x7f0801d9;
        public static final int test = 0x7f0801da;
        public static final int tutorial_first_background = 0x7f08029f;
        public static final int unfollow_face = 0x7f0802a0;
        public static final int viewer_arrow_back = 0x7f0802a1;
        public static final int viewer_arrow_forward = 0x7f0802a2;
        public static final int viewer_arrrow_down = 0x7f0802a3;
        public static final int viewer_bottom_bar_arrow_back = 0x7f0802a4;
        public static final int viewer_bottom_bar_arrow_down = 0x7f0802a5;
        public static final int viewer_bottom_bar_arrow_forward = 0x7f0802a6;
        public static final int viewer_bottom_bar_arrow_up = 0x7f0802a7;

        private drawable() {
        }
    }

    public static final class raw {
        public static final int heart = 0x7f110008;
        public static final int third_party_license_metadata = 0x7f11000c;
        public static final int third_party_licenses = 0x7f11000d;

        private raw() {
        }
    }
}
