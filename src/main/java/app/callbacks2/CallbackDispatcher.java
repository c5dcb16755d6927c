/*
 * Routes many unrelated callback interfaces through one object. The constructor stores a type
 * number and a target object, and each interface method casts the target to the class its branch
 * expects. apply does most of the work: it turns progress, account, filter, location and bookmark
 * state into strings or flags, posts a gzip-compressed JSON request over HTTP, reads database
 * cursors and encodes session events. The other methods handle barcode results, permission
 * results, release requests, tab labels, swipe refresh, chained fetches and report-upload
 * completion. Both fields are fixed at construction, so an instance answers correctly only for the
 * interface its type number was chosen for.
 */
package app.callbacks2;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.view.PreviewView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsanex.core.datamodels.AccountStatus;
import com.selsanex.core.datamodels.BarcodeScannerResponse;
import com.selsanex.core.datamodels.EventsFilterDataModel;
import com.selsanex.core.datamodels.Outcome;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.core.datamodels.SearchFilterDataModel;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutViewModel;
import com.selsanex.ui.fragments.mainfragments.home.filters.EventsFilterViewModel;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;
import com.selsanex.ui.fragments.mainfragments.search.filters.SearchFilterViewModel;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewViewModel;
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.d_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import analytics.AnalyticsConnector;
import arch.Function;
import barcodes.Barcode;
import camera.CameraShutdownHost;
import cct.TransportBackend;
import collections.CollectionUtils;
import crashlytics.ReportEntry;
import deferred.DeferredHandler;
import deferred.DeferredProvider;
import dialogs.DialogConfig;
import encoding.EncodingException;
import eventsfilter.EventsFilterEvent;
import eventstore.BibDataStore;
import flags.LocationsFlags;
import futures.Releasable;
import json.JsonParser;
import locationevents.LocationsEvent;
import locations.LocationsHostFragment;
import locations.LocationsRefreshFragment;
import logging.TransportLog;
import popups.DialogHelper;
import progress.ProgressState;
import remoteconfig.RemoteConfig;
import retry.RetryPolicy;
import scanning.ScanResult;
import searchfilter.SearchFilterEvent;
import sessions.SessionEvent;
import sessions.SessionEvents;
import state.StateUtils;
import app.strings.BibKey;
import app.strings.CheckoutStringKey;
import app.strings.DownloadStrings;
import app.strings.ErrorStringKey;
import app.strings.HomeStrings;
import app.strings.LocalizableError;
import app.strings.LocationKey;
import tasks.Continuation;
import tasks.ResultHandler;
import tasks.SuccessContinuation;
import tasks.Task;
import transport.Transformer;
import app.features.Translator;
import app.logging.CheckoutUtils;
import webview.StoragePermissionListener;

public final class CallbackDispatcher
		implements Releasable.Callback, androidx.camera.core.h_2.h_3.b_2, Function, NavigationBarView.c_2, TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, ResultHandler, BibDataStore.CursorFunction, DeferredHandler.Listener, Continuation, SuccessContinuation, Transformer {
	/**
	 * Holds the context for every callback, and each branch reads it as a different class. For
	 * example, type 22 expects a Map and type 23 a BibDataStore.
	 */
	public final Object callback;
	/**
	 * Chooses the branch in apply, onActivityResult and onRelease. The other interface methods
	 * ignore it and always cast the callback to one fixed class.
	 */
	public final int callbackDispatcherType;

	/**
	 * The type is not checked against obj here. A mismatched pair shows up only as a
	 * ClassCastException when the callback later runs.
	 */
	public CallbackDispatcher(int type, Object obj) {
		this.callbackDispatcherType = type;
		this.callback = obj;
	}

	@Override
	public Object apply(Object obj) {
		// The catch covers every branch, so an error anywhere, such as a failed getResponseCode in
		// case 19, reaches the caller as its original exception type rather than wrapped.
		try {
			switch (this.callbackDispatcherType) {
				// Ignores its input, moves the target observer to STREAMING and returns null.
				case 5: {
					androidx.camera.view.a_2 streamStateObserver = (androidx.camera.view.a_2) this.callback;
					streamStateObserver.a(PreviewView.StreamState.STREAMING);
					return null;
				}
				case 8: {
					CheckoutViewModel viewModel = (RFIDCheckoutViewModel) this.callback;
					ProgressState progressState = (ProgressState) obj;
					// Each progress state picks its own localized word, which fills the "state"
					// placeholder of the progress-bar string. Stopped and Idle share the
					// deactivate text, and Idle is matched by equality with its singleton. Any
					// other state yields an empty string.
					if (progressState instanceof ProgressState.Active) {
						String key = CheckoutStringKey.CHECKOUT_PROGRESS_BAR.getKey();
						Pair[] pairArr = new Pair[1];
						String state = viewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_PROGRESS_BAR_INITIAL_STATE.getKey());
						pairArr[0] = new Pair("state", state);
						return d_2.K(viewModel, key, CollectionUtils.toMap(pairArr));
					}
					if (progressState instanceof ProgressState.Stopped ? true : Intrinsics.areEqual(progressState, ProgressState.Idle.INSTANCE)) {
						String key = CheckoutStringKey.CHECKOUT_PROGRESS_BAR.getKey();
						Pair[] pairArr = new Pair[1];
						String state = viewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_PROGRESS_BAR_DEACTIVATE_STATE.getKey());
						pairArr[0] = new Pair("state", state);
						return d_2.K(viewModel, key, CollectionUtils.toMap(pairArr));
					}
					if (progressState instanceof ProgressState.Completed) {
						String key = CheckoutStringKey.CHECKOUT_PROGRESS_BAR.getKey();
						Pair[] pairArr = new Pair[1];
						String state = viewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_PROGRESS_BAR_COMPLETED_STATE.getKey());
						pairArr[0] = new Pair("state", state);
						return d_2.K(viewModel, key, CollectionUtils.toMap(pairArr));
					}
					return "";
				}
				case 9: {
					HomeStrings homeStrings = (HomeStrings) this.callback;
					AccountStatus accountStatus = (AccountStatus) obj;
					// A null status, or a label other than the four listed, yields "-". Counts are
					// plain decimals. The fee is always formatted as US currency whatever the
					// device locale, so 2.5 becomes "$2.50".
					if (accountStatus != null) {
						switch (homeStrings) {
							case OVERDUE_LABEL:
								return String.valueOf(accountStatus.getOverdue());
							case DUE_SOON_LABEL:
								return String.valueOf(accountStatus.getDueSoon());
							case READY_LABEL:
								return String.valueOf(accountStatus.getReady());
							case FEE_OWED_LABEL:
								return NumberFormat.getCurrencyInstance(Locale.US).format(accountStatus.getFeeOwed());
							default:
								break;
						}
					}
					return "-";
				}
				case 10: {
					EventsFilterViewModel viewModel = (EventsFilterViewModel) this.callback;
					EventsFilterEvent eventsFilterEvent = (EventsFilterEvent) obj;
					// Returns true only for an Apply event when a filter model exists with at
					// least one selected filter. Any other event, a missing model or zero
					// selections gives false.
					if (eventsFilterEvent instanceof EventsFilterEvent.Apply) {
						EventsFilterDataModel eventsFilterDataModel = viewModel.filterDataModel;
						if (eventsFilterDataModel != null && eventsFilterDataModel.selectedFilterCount() > 0) {
							return Boolean.TRUE;
						}
						return Boolean.FALSE;
					}
					return Boolean.FALSE;
				}
				case 12: {
					LocationsViewModel viewModel = (LocationsViewModel) this.callback;
					LocationsEvent locationsEvent = (LocationsEvent) obj;
					boolean refreshing = locationsEvent instanceof LocationsEvent.Refresh;
					boolean selected = locationsEvent instanceof LocationsEvent.Selected && ((LocationsEvent.Selected) locationsEvent).location != null;
					// Combines the current filter selection with two flags. refreshing is set for
					// a Refresh event, and selected for a Selected event carrying a non-null
					// location, so any other event sets both false.
					return StateUtils.combine(viewModel.filterSelection, new LocationsFlags(refreshing, selected));
				}
				case 15: {
					SearchFilterViewModel viewModel = (SearchFilterViewModel) this.callback;
					SearchFilterEvent searchFilterEvent = (SearchFilterEvent) obj;
					if (searchFilterEvent instanceof SearchFilterEvent.Apply) {
						SearchFilterDataModel searchFilterDataModel = viewModel.filterDataModel;
						// Follows the same rule as the events filter, but counts only selected
						// filters that are visible. Selected hidden filters alone still give
						// false.
						if (searchFilterDataModel != null && searchFilterDataModel.selectedVisibleFilterCount() > 0) {
							return Boolean.TRUE;
						}
						return Boolean.FALSE;
					}
					return Boolean.FALSE;
				}
				case 18: {
					BibActionViewModel viewModel = (BibActionViewModel) this.callback;
					Boolean it = (Boolean) obj;
					boolean booleanValue = it.booleanValue();
					Translator translator = viewModel.strings;
					// true picks the remove wording. false picks the save wording, using a
					// checkout-specific key when the item is private. Both fill the "title"
					// placeholder with the bib title, or with an empty string when the bib data or
					// its title is null.
					if (booleanValue) {
						String key = BibKey.REMOVE_FROM_COMPLETED_ACCESSIBILITY_KEY.getKey();
						Pair[] pairArr = new Pair[1];
						String title = "";
						SearchBibData searchBibData = viewModel.searchBibData;
						if (searchBibData != null) {
							String bibTitle = searchBibData.getTitle();
							if (bibTitle != null) {
								title = bibTitle;
							}
						}
						pairArr[0] = new Pair("title", title);
						return d_2.K(translator, key, CollectionUtils.toMap(pairArr));
					}
					String key = viewModel.privateItem ? CheckoutStringKey.CHECKOUT_SAVE_TO_COMPLETED_ACCESSIBILITY_KEY.getKey() : BibKey.SAVE_TO_COMPLETED_ACCESSIBILITY_KEY.getKey();
					Pair[] pairArr = new Pair[1];
					String title = "";
					SearchBibData searchBibData = viewModel.searchBibData;
					if (searchBibData != null) {
						String bibTitle = searchBibData.getTitle();
						if (bibTitle != null) {
							title = bibTitle;
						}
					}
					pairArr[0] = new Pair("title", title);
					return d_2.K(translator, key, CollectionUtils.toMap(pairArr));
				}
				case 19: {
					TransportBackend transportBackend = (TransportBackend) this.callback;
					TransportBackend.Request request = (TransportBackend.Request) obj;
					URL url = request.url;
					String tag = TransportLog.tag("CctTransportBackend");
					if (Log.isLoggable(tag, 4)) {
						Log.i(tag, String.format("Making request to: %s", url));
					}
					// The connect timeout is fixed at 30 seconds, while the read timeout comes
					// from the backend. Redirects are not followed, so 301, 302 and 307 reach the
					// Location branch below.
					HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
					httpURLConnection.setConnectTimeout(30000);
					httpURLConnection.setReadTimeout(transportBackend.readTimeout);
					httpURLConnection.setDoOutput(true);
					httpURLConnection.setInstanceFollowRedirects(false);
					httpURLConnection.setRequestMethod("POST");
					httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
					// The body is written through a GZIP stream, so the request declares gzip, and
					// it also accepts a gzip-encoded reply.
					httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
					httpURLConnection.setRequestProperty("Content-Type", "application/json");
					httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
					String apiKey = request.apiKey;
					if (apiKey != null) {
						httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
					}
					// Both streams close before the response is read. A failure to connect or
					// resolve the host is reported as 500. Any other encoding or write failure is
					// reported as 400. Both carry a null URL and a zero value.
					try (OutputStream outputStream = httpURLConnection.getOutputStream();
							OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
						transportBackend.encoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
					} catch (ConnectException | UnknownHostException e10) {
						TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e10);
						return new TransportBackend.TransportResponse(500, null, 0L);
					} catch (EncodingException | IOException e11) {
						TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e11);
						return new TransportBackend.TransportResponse(400, null, 0L);
					}
					// This call sits outside the try above, so an IOException here propagates out
					// of apply instead of becoming a status response.
					int responseCode = httpURLConnection.getResponseCode();
					String tag2 = TransportLog.tag("CctTransportBackend");
					if (Log.isLoggable(tag2, 4)) {
						Log.i(tag2, String.format("Status Code: %d", Integer.valueOf(responseCode)));
					}
					TransportLog.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
					TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
					// Redirect codes fall through to the Location branch. Any other non-200 code,
					// such as 404, is returned as is with no body. Only 200 reads the reply.
					if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
						if (responseCode != 200) {
							return new TransportBackend.TransportResponse(responseCode, null, 0L);
						}
						try (InputStream inputStream = httpURLConnection.getInputStream();
								InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
							// The value field of the parsed JSON becomes the third field of the
							// response.
							return new TransportBackend.TransportResponse(responseCode, null, JsonParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).value);
						}
					}
					String headerField = httpURLConnection.getHeaderField("Location");
					// A missing or malformed Location header makes new URL throw
					// MalformedURLException, which leaves apply through the outer catch.
					return new TransportBackend.TransportResponse(responseCode, new URL(headerField), 0L);
				}
				case 22: {
					Map map = (Map) this.callback;
					Cursor cursor = (Cursor) obj;
					// Groups rows by the long id in column 0 into the callback map, creating a
					// HashSet the first time an id appears. Columns 1 and 2 form one RowData, and
					// the set merges equal entries for an id. Rows (7,a,b) and (7,c,d) leave two
					// entries under 7. The map is filled in place, and the branch returns null.
					while (cursor.moveToNext()) {
						long id = cursor.getLong(0);
						Set set = (Set) map.get(id);
						if (set == null) {
							set = new HashSet<>();
							map.put(id, set);
						}
						set.add(new BibDataStore.RowData(cursor.getString(1), cursor.getString(2)));
					}
					return null;
				}
				case 23: {
					BibDataStore bibDataStore = (BibDataStore) this.callback;
					Cursor cursor = (Cursor) obj;
					// Marks each row failed with MAX_RETRIES_REACHED, using the int id in column 0
					// and passing column 1 as the accompanying string.
					while (cursor.moveToNext()) {
						bibDataStore.markFailed(cursor.getInt(0), RetryPolicy.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
					}
					return null;
				}
				default: {
					// Handles every type not listed above. It encodes the session event with the
					// shared encoder, logs the text at debug level and returns its UTF-8 bytes.
					SessionEvent sessionEvent = (SessionEvent) obj;
					String encode = SessionEvents.ENCODER.encode(sessionEvent);
					Log.d("EventGDTLogger", "Session Event: ".concat(encode));
					byte[] bytes = encode.getBytes(Charsets.UTF_8);
					return bytes;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void onResult(Object obj) {
		Function1 function1 = (Function1) this.callback;
		List barcodes = (List) obj;
		// Reports the first barcode whose value passes isValidBarcode as a Success. If the list is
		// non-empty but no barcode qualifies, the loop returns without invoking the callback at
		// all. Only an empty list produces the EMPTY_ERROR outcome.
		if (!barcodes.isEmpty()) {
			Iterator iterator = barcodes.iterator();
			ScanResult scanResult;
			do {
				if (!iterator.hasNext()) {
					return;
				}
				scanResult = (ScanResult) iterator.next();
			} while (!CheckoutUtils.isValidBarcode(scanResult.barcode.getValue()));
			Barcode barcode = scanResult.barcode;
			int format = barcode.getFormat();
			// Unknown (0) or out-of-range formats are reported as -1
			int formatCode = -1;
			// For example, format 256 passes through unchanged, while 8192 becomes -1.
			if (format <= 4096 && format != 0) {
				formatCode = format;
			}
			String value = barcode.getValue();
			// A null barcode value is sent as an empty string, so the response never carries null.
			BarcodeScannerResponse barcodeScannerResponse = new BarcodeScannerResponse(formatCode, value == null ? "" : value);
			function1.invoke(new Outcome.Success<>(barcodeScannerResponse));
			return;
		}
		String key = ErrorStringKey.EMPTY_ERROR.getKey();
		function1.invoke(new Outcome.Error<>(new LocalizableError(key, null, 6)));
	}

	@Override
	public void onActivityResult(Object obj) {
		switch (this.callbackDispatcherType) {
			case 14: {
				LocationsHostFragment fragment = (LocationsHostFragment) this.callback;
				ActivityResult result = (ActivityResult) obj;
				LocationsViewModel viewModel = fragment.getViewModel();
				// -1 is Activity.RESULT_OK. Any other code, including a cancelled request, records
				// the permission as denied.
				boolean granted = result.getResultCode() == -1;
				viewModel.locationPermissionGranted.setValue(granted);
				return;
			}
			default: {
				WebViewFragment fragment = (WebViewFragment) this.callback;
				Boolean granted = (Boolean) obj;
				// Granting resumes the download saved in pendingDownload. Denial shows a dialog
				// whose message fills in the library name and whose listener is built from the
				// fragment.
				if (granted) {
					fragment.startDownload(fragment.pendingDownload);
				} else {
					Context context = fragment.y0();
					WebViewViewModel viewModel = fragment.getViewModel();
					String title = viewModel.getStringOrPlaceholder(DownloadStrings.DOWNLOAD_NOT_ALLOWED.getKey());
					String messageKey = DownloadStrings.STORAGE_PERMISSION_MESSAGE.getKey();
					Pair[] pairArr = new Pair[1];
					String libraryName = viewModel.getLibraryName();
					pairArr[0] = new Pair("libraryName", libraryName);
					String message = d_2.K(viewModel, messageKey, CollectionUtils.toMap(pairArr));
					String openSettings = viewModel.getStringOrPlaceholder(DownloadStrings.OPEN_SETTINGS.getKey());
					DialogHelper.showDialog(context, new DialogConfig(title, message, openSettings, null, 24), new StoragePermissionListener(fragment));
				}
				return;
			}
		}
	}

	@Override
	public String onRelease(Releasable.Request request) {
		switch (this.callbackDispatcherType) {
			case 0: {
				CameraReleaseHost releaseHost = (CameraReleaseHost) this.callback;
				// The host's executor takes the work. The label carries the value getAndIncrement
				// returns, which is the value before the increment, so successive requests read
				// Release[request=0], then Release[request=1].
				releaseHost.executor.execute(new androidx.appcompat.app.r_2(releaseHost, 4, request));
				return "Release[request=" + releaseHost.requestCounter.getAndIncrement() + "]";
			}
			case 1: {
				CameraShutdownHost shutdownHost = (CameraShutdownHost) this.callback;
				// Scheduling happens while holding the class-wide lock, with the main executor
				// passed along.
				synchronized (CameraShutdownHost.lock) {
					CameraShutdownHost.HANDLER.execute(new androidx.appcompat.app.r_2(shutdownHost, 6, request), CheckoutUtils.getMainExecutor());
					return "CameraX shutdown";
				}
			}
			case 3: {
				androidx.camera.core.impl.t_2 cameraRepository = (androidx.camera.core.impl.t_2) this.callback;
				// The request is stored while synchronized on the repository's monitor, so code
				// that locks the same object sees it.
				synchronized (cameraRepository.a) {
					cameraRepository.e = request;
					return "CameraRepository-deinit";
				}
			}
			default: {
				androidx.camera.core.impl.c0_2 surface = (androidx.camera.core.impl.c0_2) this.callback;
				synchronized (surface.a) {
					// Only the store is guarded. The label, which includes the surface's toString,
					// is built after the lock is released.
					surface.d = request;
				}
				return "DeferrableSurface-termination(" + surface + ")";
			}
		}
	}

	@Override
	public Task onSuccess(Object obj) {
		// Ignores the earlier result and returns the task of a new fetch on the callback.
		return ((RemoteConfig) this.callback).fetch();
	}

	@Override
	public void onRefresh() {
		LocationsRefreshFragment fragment = (LocationsRefreshFragment) this.callback;
		// Every swipe becomes refresh(true) on the fragment's view model.
		fragment.getViewModel().refresh(true);
	}

	@Override
	public void onConfigureTab(TabLayout.Tab tab, int position) {
		LocationsFragment fragment = (LocationsFragment) this.callback;
		LocationsFragment.SortOrder alphabetically = LocationsFragment.SortOrder.ALPHABETICALLY;
		int ordinal = alphabetically.ordinal();
		String contentDescription = "";
		// Positions are matched against SortOrder ordinals. The ALPHABETICALLY position gets the
		// A-Z label and its accessibility text, and the DISTANCE position gets the distance pair.
		// Any other position gets empty text and an empty description.
		String text = position == ordinal ? fragment.getViewModel().getStringOrPlaceholder(LocationKey.A_Z.getKey()) : position == LocationsFragment.SortOrder.DISTANCE.ordinal() ? fragment.getViewModel().getStringOrPlaceholder(LocationKey.DISTANCE.getKey()) : "";
		if (position == alphabetically.ordinal()) {
			contentDescription = fragment.getViewModel().getStringOrPlaceholder(LocationKey.A_Z_ACCESSIBILITY_LABEL.getKey());
		} else if (position == LocationsFragment.SortOrder.DISTANCE.ordinal()) {
			contentDescription = fragment.getViewModel().getStringOrPlaceholder(LocationKey.DISTANCE_ACCESSIBILITY_LABEL.getKey());
		}
		tab.a(text);
		tab.c = contentDescription;
		// The tab may have no view attached, so d is called only when one exists.
		TabLayout.TabView tabView = tab.h;
		if (tabView != null) {
			tabView.d();
		}
	}

	@Override
	public Object onComplete(Task task) {
		boolean booleanValue;
		// On success the report id is logged and then the report file is deleted. A failed delete
		// is logged but still returns true. A failed task logs its exception and returns false.
		if (task.isSuccessful()) {
			ReportEntry reportEntry = (ReportEntry) task.getResult();
			d_2 logger = d_2.D;
			logger.A("Crashlytics report successfully enqueued to DataTransport: " + reportEntry.getReportId());
			File file = reportEntry.getReportFile();
			if (file.delete()) {
				logger.A("Deleted report file: " + file.getPath());
			} else {
				logger.u0("Crashlytics could not delete report file: " + file.getPath(), null);
			}
			booleanValue = true;
		} else {
			Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
			booleanValue = false;
		}
		return booleanValue;
	}

	@Override
	public void onDeferredAvailable(DeferredProvider deferredProvider) {
		// Gets the connector from the provider once it becomes available. The debug messages
		// appear only when the tag allows debug level, while the final warning is always logged.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "AnalyticsConnector now available.", null);
		}
		AnalyticsConnector analyticsConnector = (AnalyticsConnector) deferredProvider.get();
		analyticsConnector.registerListener();
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
		}
		analyticsConnector.registerListener();
		Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
	}

	// Rethrows any throwable unchanged, including checked exceptions apply cannot declare.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
