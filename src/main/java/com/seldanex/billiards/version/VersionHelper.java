/*
 * Checks the installed version against the server's lowest allowed version for "android". When the
 * current version is at or above it, or when the request fails, the IVersion callback runs and the
 * app carries on. Otherwise a mandatory update dialog starts a download with a progress dialog,
 * then launches the installer and closes all activities. A failed download offers a retry, or
 * closes all activities when the user exits.
 */
package com.seldanex.billiards.version;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.seldanex.billiards.activity.ActivityCollector;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.dialog.DialogFactory;
import com.seldanex.billiards.http.BaseHttp;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 检查版本信息
 *
 */
public class VersionHelper {
	private static final String LOCAL_DOWNLOAD_PATH_DIR = "Download";
	private Context context;
	private BaseHttp baseHttp;
	private DialogFactory dialogFactory;
	private ProgressDialog progressDialog;
	/**
	 * Replaced by each checkVersion call; showResult skips the call when it is null.
	 */
	private IVersion iVersion;

	public VersionHelper(Context context, BaseHttp baseHttp,
			DialogFactory dialogFactory) {
		this.context = context;
		this.baseHttp = baseHttp;
		this.dialogFactory = dialogFactory;
	}

	public void checkVersion(final String versionCurrent, IVersion iVersion) {
		this.iVersion = iVersion;
		// The error path also calls showResult, so a failed request never blocks the caller.
		baseHttp.api.queryAppVersionByOsType("android").subscribe(baseHttp.newSubscriber(new Consumer<VersionBean>() {
			@Override
			public void accept(VersionBean versionBean) throws Exception {
				setVersion(versionCurrent,versionBean.getAppVersion(),versionBean.getLowestVersion());
			}
		}, new BaseHttp.OnError() {
			@Override
			public void onError(Throwable e) {
				showResult();
			}
		}));
	}

	private void showResult() {
		if (iVersion != null) {
			iVersion.result();
		}
	}

	public void setVersion(String versionCurrent, String versionNew,
			String versionLowest) {
		// A null lowest version forces the update dialog. Example: current "2.3" against lowest
		// "2.10" compares 3 with 10, returns -1, and forces an update.
		if (versionLowest != null && compareVersion(versionCurrent, versionLowest) >= 0) {
			showResult();
		} else {
			showBreakUpdateDialog(versionNew);
		}

	}

	/**
	 * Compares the dot-separated parts numerically, treating missing parts as 0, so "1.2" equals
	 * "1.2.0"; the result is -1, 0 or 1.
	 */
	private static int compareVersion(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length ? versionPart(x[i]) : 0;
			long q = i < y.length ? versionPart(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	private static long versionPart(String s) {
		// Keeps only the digits, so "3-beta" counts as 3 and a part with no digits counts as 0;
		// more than 18 digits can exceed long and throw NumberFormatException.
		String digits = s.replaceAll("\\D", "");
		return digits.isEmpty() ? 0 : Long.parseLong(digits);
	}

	/**
	 * 必须更新提示
	 */
	private void showBreakUpdateDialog(final String newVersion) {
		// The only listener offered starts the download, so this dialog gives no way to skip the
		// update.
		dialogFactory.showConfirmDialogOk(null, "您有新的版本更新", false, new ConfirmDialogInterface.OnOkListener() {
			@Override
			public void onOkListener(DialogInterface dialog) {
				dowonlocad(App.getInstance().BASE_URL_APK, newVersion);
			}
		});
	}

	/**
	 * 获取本地安装包
	 */
	private String getApkFilePath(String newVersion) {
		// The path is relative; installAPK resolves it against the external storage root.
		return LOCAL_DOWNLOAD_PATH_DIR + "/" + "app_" + newVersion + ".apk";

	}

	/**
	 * 下载必更新包
	 */
	private void dowonlocad(String catePath, final String newVersion) {
		// The progress dialog is determinate and cannot be cancelled by the user, so it stays
		// until success or failure dismisses it.
		progressDialog = ProgressDialog
				.show(context, "正在下载", "0%", false, false);
		DownloadUtil downloadUtil = DownloadUtil.get();
		final String finalNewVersion = "app_" + newVersion + ".apk";
		// The file name is added to the base URL, e.g. version "1.4" downloads BASE_URL_APK +
		// "app_1.4.apk" into the Download directory.
		downloadUtil.download(catePath + finalNewVersion,
				LOCAL_DOWNLOAD_PATH_DIR, null,
				new DownloadUtil.OnDownloadListener() {


					@Override
					public void onDownloadSuccess() {
						progressDialog.dismiss();
						startInstallAPK(context, getApkFilePath(newVersion));

					}

					@Override
					public void onDownloading(final int progress) {

						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressDialog.setMessage("已下载：" + progress
										+ "%");
							}
						});

					}

					@Override
					public void onDownloadFailed() {
						progressDialog.dismiss();
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dialogFactory.showConfirmDialog(null,
										"下载失败，请重新下载", "重试", "退出",
										new ConfirmDialogInterface.OnOkListener() {
									@Override
									public void onOkListener(
											DialogInterface dialog) {
										// A retry opens a new progress dialog and downloads again
										// from the start.
										dowonlocad(App.getInstance().BASE_URL_APK,
												newVersion);

									}
								}, new ConfirmDialogInterface.OnCancelListener() {
									@Override
									public void onCancelListener(
											DialogInterface dialog) {
										ActivityCollector.finishAll();
									}
								});

							}
						});
					}
				});
	}

	/**
	 * 内部安装
	 */
	private void startInstallAPK(Context context, String saveFileName) {
		// All activities are closed after the installer is launched, and also when installAPK
		// found no file and launched nothing.
		installAPK(context, saveFileName);
		ActivityCollector.finishAll();
	}

	/**
	 * 安装APK
	 */
	public void installAPK(Context context, String saveFileName) {
		// Resolves to <external storage>/Download/app_<version>.apk, the same place the download
		// wrote to.
		File apkFile = new File(Environment.getExternalStorageDirectory(),
				saveFileName);
		if (apkFile.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// FLAG_ACTIVITY_NEW_TASK lets the installer start even when the context is not an
			// Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}

}
