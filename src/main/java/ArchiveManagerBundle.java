/*
 * Supplies Japanese user-interface text for an archive-management screen as a list resource
 * bundle. It covers button labels, tab titles, progress messages, selection prompts, table column
 * headings, error messages and confirmation prompts, each found by a string key. The
 * ResourceBundle machinery calls getContents to read this key-value table once the bundle is
 * loaded, and callers then fetch single values with getString.
 */
import java.util.ListResourceBundle;

public class ArchiveManagerBundle extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this on the first lookup and builds its key map from the pairs, so
	 * each inner array must be exactly a String key followed by its value.
	 */
	public Object[][] getContents() {
		// Returns the shared static table itself on every call, not a copy.
		return contents;
	}

	/**
	 * Each row is {key, value}, and keys are case-sensitive, so "no" and "No" are separate entries
	 * with different values. The Archive_Blade_Servers value uses \n to split the dialog text into
	 * lines. Values such as "none", "No", "last" and "Journalize" are kept in English.
	 */
	static final Object[][] contents = {

			{ "Settings1_text", "ﾀｽｸ管理" },
			{ "Start_text", "開始" },
			{ "Stop_text", "停止" },
			{ "Refresh_text", "更新" },
			{ "Help_text", "ﾍﾙﾌﾟ" },
			{ "Reset_text", "ﾘｾｯﾄ" },
			{ "CheckAll_text", "すべて選択" },
			{ "Reset_text", "ﾘｾｯﾄ" },
			{ "View_text", "表示" },
			{ "CompareArchives_text", "比較" },
			{ "Delete_text", "削除" },

			{ "TabbedPane_titleAt0", " 設定  " },
			{ "TabbedPane_titleAt1", " ｱｰｶｲﾌﾞ  " },
			{ "TabbedPane_titleAt2", " ﾛｸﾞﾌｧｲﾙ  " },

			// *** Common strings ***
			{ "Loading__please_wait", "ﾛｰﾄﾞ中です。しばらくお待ちください..." },
			{ "Loading_Applet", "ｱﾌﾟﾚｯﾄのﾛｰﾄﾞ中..." },
			{ "Loading_Server_List", "ｻｰﾊﾞﾘｽﾄのﾛｰﾄﾞ中..." },
			{ "Loading_Groups", "ｸﾞﾙｰﾌﾟのﾛｰﾄﾞ中..." },
			{ "Loading_Group_Tree", "ｸﾞﾙｰﾌﾟ ﾂﾘｰのﾛｰﾄﾞ中..." },
			{ "Loading_Archive_Data", "ｱｰｶｲﾌﾞ ﾃﾞｰﾀのﾛｰﾄﾞ中..." },
			{ "Loading_Component_List", "ｺﾝﾎﾟｰﾈﾝﾄ ﾘｽﾄのﾛｰﾄﾞ中..." },
			{ "Loading_Task_Database", "ﾀｽｸ ﾃﾞｰﾀﾍﾞｰｽのﾛｰﾄﾞ中..." },
			{ "Refreshing_please_wait", "更新中です。しばらくお待ちください..." },
			{ "ArchiveManager_AllServers", "すべてのｻｰﾊﾞ" },
			{ "ArchiveManager_Groups", "ｸﾞﾙｰﾌﾟ" },
			{ "no", "いいえ" },
			{ "none", "none" },
			{ "Archive_Manager", "ｱｰｶｲﾌﾞﾏﾈｰｼﾞｬ" },

			{
					"Please__select_one_or_more_report",
					"ｺﾝﾎﾟｰﾈﾝﾄを一つ以上選択してください。" },
			{ "Please__select_a_server", "ｻｰﾊﾞを選択してください。" },
			{ "Please__select_an_archive", "ｱｰｶｲﾌﾞを選択してください。" },
			{ "Please__select_one_archive",
					"ｱｰｶｲﾌﾞを一つだけ選択してください。" },
			{ "Please__select_two_archives",
					"ｱｰｶｲﾌﾞを二つ選択してください。" },

			// ** Table column titles ***
			{ "String___columnHeadings_____Name", "名前" },
			{ "String___columnHeadings_____Schedule", "ｽｹｼﾞｭｰﾙ" },
			{ "String___columnHeadings_____Status", "ｽﾃｰﾀｽ" },
			{ "String___columnHeadings_____Last_Archive", "直前のｱｰｶｲﾌﾞ" },
			{ "String___columnHeadings_____Next_Run", "次の実行" },
			{ "String___columnHeadings_____Journalize", "Journalize" },
			{ "ArchiveManager_group", "ｱｰｶｲﾌﾞ" },
			{ "No", "No" },
			{ "String___columnHeadings_____Time", "時刻" },
			{ "String___columnHeadings_____Error", "エラー" },
			{ "String___columnHeadings_____Archive", "ｱｰｶｲﾌﾞ" },
			{ "String___columnHeadings_____Component", "ｺﾝﾎﾟｰﾈﾝﾄ" },

			// *******************************************
			// * Error Messages *
			// *******************************************
			{ "Error_ArchiveSettings", "ｱｰｶｲﾌﾞﾀｽｸ設定を取得できません。" },
			{ "Error_ServerTask", "ｻｰﾊﾞﾀｽｸ設定を取得できません。" },
			{ "Error_ArchiveList", "ｱｰｶｲﾌﾞﾘｽﾄを取得できません。" },
			{ "Error_ServerList", "ｻｰﾊﾞﾘｽﾄを取得できません。" },
			{ "Error_GroupList", "ｸﾞﾙｰﾌﾟﾘｽﾄを取得できません。" },
			{ "Error_GroupTree", "ｸﾞﾙｰﾌﾟ ﾂﾘｰを取得できません。" },
			{ "Error_ComponentList", "ｺﾝﾎﾟｰﾈﾝﾄ ﾘｽﾄを取得できません。" },
			{ "Error_Archive_running", "選択したｻｰﾊﾞでは既にｱｰｶｲﾌﾞを実行中です。" },
			{ "Error_Server_not_manageable",
					"選択した全てのｻｰﾊﾞは管理不能です。" },
			{ "Error_no_archiving_tasks",
					"選択したｻｰﾊﾞではｱｰｶｲﾌﾞﾀｽｸは実行されていません。" },

			{ "Journalize_all", "すべて" },
			{ "Journalize_last", "last" },

			{ "Delete_Archives", "選択したｱｰｶｲﾌﾞを削除しますか?" },
			{ "Too_many_serers", "選択したｻｰﾊﾞが多すぎます。数を減らしてください。" },

			{ "Error_Open_Database", "ServerViewﾃﾞｰﾀﾍﾞｰｽを開けません。" },
			{
					"Archive_Blade_Servers",
					"選択した中にｻｰﾊﾞﾌﾞﾚｰﾄﾞが含まれています。\nｻｰﾊﾞﾌﾞﾚｰﾄﾞ単体ではｱｰｶｲﾌﾞ出来ません。ﾌﾞﾚｰﾄﾞｻｰﾊﾞ全体でのみｱｰｶｲﾌﾞ可能です。\n付随するﾌﾞﾚｰﾄﾞｻｰﾊﾞのｱｰｶｲﾌﾞを取得しますか?\n" },

	};

}
