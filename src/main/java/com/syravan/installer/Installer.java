package com.syravan.installer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PelvoDor.PuzzleQuest2Android.DisplayHelper;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.R;
import com.zenlelor.ads.NMALib;
import com.syravan.unite.core.Core;
import com.syravan.unite.crypto.CrypterSession;
import com.syravan.unite.net.WebConnection;
import com.syravan.unite.net.WebConnectionListener;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.crypto.Cipher;

/**
 * Registers itself as the WebConnection listener, so downloaded chunks reach onDownloadedData on
 * this instance; the static inst field lets static helpers such as sendError reach the live
 * screen.
 */
public class Installer extends Activity implements WebConnectionListener {

	/**
	 * Private-storage file that carries the raw manifest body from validating step 0 to step 1.
	 */
	private static final String SERVER_RESPONSE_XML = "server_response.xml";
	/**
	 * Serialized Hashtable of pack name to installed version, stored inside the download directory
	 * and rewritten after each successful pack download.
	 */
	private static final String VALIDATION_FILENAME = "installedPacks.bin";
	private static String strServerUrl = null;
	/**
	 * Despite the name, real write failures also set this to OUTOFSPACE_ERROR; any of the listed
	 * error values ends the worker loops and the unpack loop.
	 */
	private static int nSimulateError = ErrorState.NO_ERROR;
	private static String strGameName = "";
    private static String strResPack = "";
    private static String strVersion = "";
	/**
	 * Always ends with "/" once the constructor has run, so relative pack paths are appended to it
	 * directly.
	 */
	private static String strDownloadDir;
	private static byte[] publicKeyBytes = null;
	/**
	 * Filled by setAesKeyAndIv: bytes 0 to 15 are the AES key and bytes 16 to 31 the IV, so it
	 * must hold at least 32 bytes before getDecryptedResource runs.
	 */
	private static byte[] aesBytes = null;
	private static InstallerListener installerListener = null;
	/**
	 * Used only to give each worker thread a distinct name.
	 */
	private static int nThreadCounter = 0;
	/**
	 * Stored by start; needed for private file I/O, raw resource reads and runOnUiThread, and read
	 * by the constructor.
	 */
	private static Activity mainActivity = null;
	private static int nOrientation = 0;
	/**
	 * Set when at least one pack is downloaded, so that the COMPLETED state runs validation once
	 * more before exiting.
	 */
	private static boolean bDataUpdated = false;
	private static Installer inst = null;
	/**
	 * False from onCreate until onStop, so other code can tell whether the installer is in the
	 * foreground.
	 */
	public static boolean m_Stopped = true;

	/**
	 * Output stream for the file currently being filled from the pack stream; it is opened lazily
	 * by writeBytesToFile and closed by nextFile.
	 */
	FileOutputStream fosInstallerFile;
	/**
	 * Flat list of every file in the manifest, in the order their bytes appear in the downloaded
	 * streams; nFileCounter indexes it.
	 */
	ArrayList<InstallerFileInfo> installerFileInfos;
	
	/**
	 * Numeric so that nextState can move to the following state by incrementing it.
	 */
	private int nState = InstallerState.START_INFO;
	/**
	 * Number of CHANGED messages that make up a full progress bar for the current step; each
	 * worker sets its own value and nextState sets it to 0.
	 */
	private int nLoadingSteps = 100;
	private int nErrorStatus = ErrorState.NO_ERROR;

	private boolean bSimulateWork = true;

	private String strTitle = "Installer Main Page";
	private String strInfoText = "Application needs to download resources from server...";
	private String strActionText = "Please press OK to start download";

	private WebConnection downloader = new WebConnection();
	private InstallerManifest installerManifest = null;
	/**
	 * Manifest packs whose recorded version matches and whose files all exist with the expected
	 * sizes; downloading skips these.
	 */
	private ArrayList<InstallerPackInfo> validPacks = null;
	/**
	 * Pack name to version, loaded from the validation file and extended as packs are confirmed or
	 * downloaded.
	 */
	private Hashtable<String, String> htDownloadedPacks = null;
	
	/**
	 * Sum of the sizes of valid packs, used to start the download progress bar where the already
	 * installed data leaves off.
	 */
	private int nValidPacksTotalSize = 0;
	
	private float fCurrentProgress = 0;
	private float fStepProgress = 0;
	/**
	 * Only read in this code; while false, the START_INFO and VALIDATE_INFO screens are skipped
	 * and the sequence advances at once.
	 */
	private boolean bStateChangedByClick = false;
	
	/**
	 * Created on the thread that constructs the activity, so every screen update runs there no
	 * matter which worker thread sent the message.
	 */
	private Handler progressHandler = new Handler(){
		public void handleMessage(Message msg) {
			long lCurrent = 0;
		    long lTotal = 0;
		    
			switch (msg.what) {
			// SHOW_ERROR records the error code and then falls through to SHOW_INFO on purpose, so
			// errors use the same text screen; the next click then reaches ERROR_EXIT through
			// nextState.
			case ProgressMessage.SHOW_ERROR:
				nErrorStatus = msg.arg1;
			case ProgressMessage.SHOW_INFO:
				if (PuzzleQuest2.IS_SAMSUNG) {
					NMALib.setBannersVisible(false);
				}
				// Rebuilds the whole layout each time, so the title and text fields always show
				// the strings the last state change set.
				setContentView(R.layout.installer_screen);
				((TextView)findViewById(R.id.tvTitle)).setText(strTitle);
				((TextView)findViewById(R.id.tvInfoText)).setText(strInfoText);
				((TextView)findViewById(R.id.tvActionText)).setText(strActionText);
				break;
				
			case ProgressMessage.SHOW_LOADING:		
				LayoutInflater li=getLayoutInflater();
				View v = li.inflate(R.layout.installer_loading, null);
				setContentView(v);
				if (PuzzleQuest2.IS_SAMSUNG) {
					NMALib.setBannersParrentLayout((RelativeLayout) v.findViewById(R.id.adRL2));
					NMALib.setBannerAlign(RelativeLayout.ALIGN_PARENT_TOP);
					NMALib.setBannersVisible(true);
				}
				// set progressbar and progressTextView	
				String strTxt = "0%";
				// When downloading resumes after some packs were already valid, the bar starts at
				// their share: 30 of 120 total size units gives 25 percent.
				if(nState == InstallerState.DOWNLOADING){	
					ProgressBar pb = (ProgressBar)findViewById(R.id.pbLoading);
					// Truncated toward zero here, while CHANGED rounds up.
					fCurrentProgress = ((float)nValidPacksTotalSize/installerManifest.getPacksTotalSize())*100;						
					pb.setProgress((int)Math.floor(fCurrentProgress));
					strTxt = pb.getProgress() +"%";
				}
				else{				
					fCurrentProgress = 0;
				}
				// Clears the fraction from the previous step so that it cannot leak into the new
				// step's first update.
				fStepProgress = 0;
				((TextView)findViewById(R.id.tvLoadingProgressText)).setText(strTxt);
				Global.m_display = getWindow().getWindowManager().getDefaultDisplay();
				
				DisplayMetrics dm = new DisplayMetrics();
				DisplayHelper.getMetrics(Global.m_display, dm);
				// The progress bar width is 80 percent of the longer side, whatever the rotation:
				// 1280 by 720 pixels gives 1024.
				int max = Math.max(dm.widthPixels, dm.heightPixels);
		        int min = Math.min(dm.widthPixels, dm.heightPixels);
				// progressbar width is a percentage of the longer screen side
				LayoutParams lp = findViewById(R.id.pbLoading).getLayoutParams();
				lp.width = max * 80 / 100;

		        ((TextView)findViewById(R.id.tvLoadingTitle)).setText(strTitle);
				((TextView)findViewById(R.id.tvLoadingInfoText)).setText(strInfoText);
				((TextView)findViewById(R.id.tvLoadingActionText)).setText(strActionText);
				break;
				
			// Without a bundle, a message counts as one whole step; with a bundle, it counts as
			// the fraction current over total of a step.
			case ProgressMessage.CHANGED:
				ProgressBar pb = (ProgressBar)findViewById(R.id.pbLoading);
				// The bar exists only while the loading layout is shown, so updates that arrive
				// during an info or error screen are ignored.
				if(pb != null){
					if (msg.obj != null && msg.obj instanceof Bundle) {
						Bundle currentBundle = (Bundle) msg.obj;							
						lCurrent = currentBundle.getLong(BundleDownloadSize.CURRENT_DOWNLOAD);
						lTotal = currentBundle.getLong(BundleDownloadSize.TOTAL_DOWNLOAD);	
						
						fStepProgress = ((float)lCurrent/lTotal);
					} 
					else {					
						fStepProgress = 1.0f;
					}
					float val = fStepProgress * pb.getMax();
					// Each message adds max divided by the step count, scaled by the fraction:
					// with max 100 and two steps, a bundle-less message adds 50; with one step, a
					// chunk of 4096 out of 409600 bytes adds 1.
					float newProgress = val/nLoadingSteps;
					fCurrentProgress += newProgress;
					// Rounds up, so a partial step still moves the bar by at least one unit.
					pb.setProgress((int)Math.ceil(fCurrentProgress));

					String strProgress = pb.getProgress() +"%";
					((TextView)findViewById(R.id.tvLoadingProgressText)).setText(strProgress);
				}
				break;
				
			case ProgressMessage.COMPLETED:
				// Worker threads never change state themselves on success; they post COMPLETED so
				// that the transition and the next worker start from the main thread.
				nextState(); 
				Log.d("progress", "COMPLETED - next state");
				break;
			}
		}
	};
	/**
	 * Index into installerFileInfos of the file the stream is currently filling; valid packs
	 * advance it by their file count.
	 */
	int nFileCounter = 0;
	/**
	 * Bytes already written to the file at nFileCounter.
	 */
	int nFileDownloaded = 0;
	

	/**
	 * Reads mainActivity, so start must have stored it first; the download directory is the app's
	 * external files directory, the internal files directory when IS_BN holds, or a fixed sdcard
	 * path when no external directory is available.
	 */
	public Installer(){
		downloader.setWebConnectionListener(this);
        File filesDirExternal = mainActivity.getExternalFilesDir(null);

		if (PuzzleQuest2.IS_BN) {
			filesDirExternal = mainActivity.getFilesDir();
		}
                if (filesDirExternal == null){
                    strDownloadDir = "mnt/sdcard/" + mainActivity.getPackageName() + "/";
                }
                else{
                    strDownloadDir = filesDirExternal.getPath() + "/";
                }
	}
	
	/**
	 * Chooses the listener callback from nErrorStatus, so any SHOW_ERROR seen earlier turns the
	 * exit into an error report.
	 */
	private void OnInstallerEvent() {
		if (installerListener != null) {
			if (nErrorStatus != ErrorState.NO_ERROR) {
				installerListener.onInstallerError();
			} 
			else {
				installerListener.onInstallerSuccess();
			}
		}
	}

	/**
	 * Runs two steps: step 0 checks storage and creates the download directory, and step 1 only
	 * waits; success posts COMPLETED and failure shows a storage error.
	 */
	private void checkingStorage() {
		Thread thread = new Thread("Checking-Storage-" + nThreadCounter++) {
			public void run() {
				// Two steps make each bundle-less CHANGED fill half the bar.
				nLoadingSteps = 2;

				// Runs normally while no storage or space error is flagged; with one flagged, it
				// ends when i reaches nLoadingSteps >> 1, which is 1 here, so only step 0 runs and
				// the storage error after the loop is shown.
				for (int i = 0; 
					nSimulateError != ErrorState.CHECK_STORAGE_ERROR 
					&& nSimulateError != ErrorState.OUTOFSPACE_ERROR
					|| i != (nLoadingSteps >> 1);
					i++) {
					switch (i) {
					case 0:
						// The storage check is skipped when IS_BN holds, because the download
						// directory is then internal storage.
						if (!(Core.hasStorage())) {
                        	if (!PuzzleQuest2.IS_BN) {
								strTitle = "Storage Error";
								strInfoText = "Storage error occurred while downloading the resources";
								strActionText = "Please check/insert SD Card and relaunch the application.";
								sendMessage(ProgressMessage.SHOW_ERROR, ErrorState.CHECK_STORAGE_ERROR);
								return;
							}
						}
						
						// mkdirs creates any missing parent directories as well; its result is not
						// checked, and a failure shows up later as a write error.
						File file = new File(strDownloadDir);
                                                if (!file.exists()){
                                                    file.mkdirs();
                                                }
						
						break;
					default:
						simulateWork(1000);
						break;
					}
					
					sendMessage(ProgressMessage.CHANGED);
					try{
						Thread.sleep(65);
					}
					catch(Exception e){}

					// After the last step (i equal to 1), completion is posted and the thread
					// ends, so the error text after the loop is not reached.
					if (i + 1 >= nLoadingSteps) {
						sendMessage(ProgressMessage.COMPLETED);
						return;
					}
				}
				
				// Reached only when a flagged error stops the loop early.
				strTitle = "Storage Error";
				strInfoText = "Storage error occurred while downloading the resources";
				strActionText = "Please check/insert SD Card and relaunch the application.";
				sendMessage(ProgressMessage.SHOW_ERROR, ErrorState.CHECK_STORAGE_ERROR);
			}
		};
		thread.start();
	}
	
	/**
	 * Returns false only when downloadFile or the wait throws; a failure reported by the server
	 * has to be read separately through downloader.getError.
	 */
	private boolean downloadInstallerFile(String strPath, String strUrl, int nFullSize){
	    FileOutputStream fos;
	    
	    boolean bResult = true;
	    
	    try {
	        // create a stream to send the gathered bytes to
	        fos = new FileOutputStream(strPath);
	        
	        downloader.downloadFile(strUrl, fos, nFullSize);
	        downloader.waitForServerResponse();
	    }
	    catch (Exception e) {
	        bResult = false;
	        e.printStackTrace();
	    }
	    
	    return bResult;
	}
	
	/**
	 * Stream form: data comes back through onDownloadedData and is sliced into files there, while
	 * this thread blocks in waitForServerResponse.
	 */
	private boolean downloadInstallerStream(String strUrl, int nFullSize){
	    
	    boolean bResult = true;
	    
	    try {
	        downloader.downloadFile(strUrl, nFullSize);
	        downloader.waitForServerResponse();
	    }
	    catch (Exception e) {
	        bResult = false;
	        e.printStackTrace();
	    }
	    
	    return bResult;
	}
	
	/**
	 * Downloads, one after another, every manifest pack that validation did not find intact; after
	 * each success the installed-pack table is written to disk, so an interrupted run keeps the
	 * packs it finished.
	 */
	private void downloading() {
        Thread thread = new Thread("Downloading-"+nThreadCounter++) {
            public void run() {
                Log.d("INSTALLER_DEBUG", String.format("\n\n\n ***** DOWNLOADING PROCESS *****"));
                
                // A single step means each CHANGED from a downloaded chunk counts directly against
                // the whole bar.
                nLoadingSteps = 1;

                // With a download or space error flagged, nLoadingSteps >> 1 is 0 and the loop
                // body never runs, so the download error after the loop is shown at once.
                for (int i = 0; 
                    nSimulateError != ErrorState.DOWNLOAD_ERROR
                    && nSimulateError != ErrorState.OUTOFSPACE_ERROR
                    || i != (nLoadingSteps >> 1);
                    i++) {
                    switch (i) {
                    case 0:
                                                // The total of all packs, not of this pack, is
                                                // passed as the full size, which matches the bar
                                                // starting from nValidPacksTotalSize over the same
                                                // total.
                                                int nPackFullSize = installerManifest.getPacksTotalSize();
                                                
                        for (InstallerPackInfo pack: installerManifest.getPacks()) {
    
                            // Skipped packs still move nFileCounter past their files, so the next
                            // streamed byte goes to the first file of the next pack being
                            // downloaded.
                            if (validPacks.contains(pack)) {
                                nFileCounter += pack.getFileStreams().size();
                                htDownloadedPacks.put(pack.getName(), pack.getVersion());
                                continue;
                            }
                            
                            Log.d("INSTALLER_DEBUG", String.format("\n\t" +
                            		" Downloading Pack: %s " +
                            		"  v: %s " +
                            		"  size: %d " +
                            		"  path: %s", 
                            		pack.getName(),
                            		pack.getVersion(), 
                            		pack.getSize(), 
                            		pack.getPath()));
                                                        
                            // create files directory path
                            try {
                                // Throws when the pack path resolves outside the download
                                // directory; that is only logged here, and writeBytesToFile
                                // repeats the check before it writes.
                                File path = fileInDownloadDir(pack.getPath());
                                if (!path.exists()) {
                                    path.mkdirs();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Set before the download, so the final COMPLETED state validates
                            // again even if this pack then fails.
                            bDataUpdated = true;
                            
                            // download stream from pack url
                                                        downloadInstallerStream(pack.getUrl(), nPackFullSize);
                                                        
                            // -1 is the success value of getError; the name and version are
                            // recorded only after the whole stream for the pack has arrived.
                            if (downloader != null && downloader.getError() == -1) {
                                // pack downloaded successfully -> add it to the
                                // global valid packs and to install packs
                                htDownloadedPacks.put(pack.getName(), pack.getVersion());
                                // Rewritten after each pack, so a later failure or crash leaves
                                // the packs already done marked as installed.
                                writeHashTableToSD(VALIDATION_FILENAME, htDownloadedPacks); 
                                continue;
                            }

                            // This error code from the connection is shown as a network problem;
                            // any other code gets the general download message.
                            if (downloader != null && downloader.getError() == WebConnection._RECEIVING_RESPONSE) {
	                                strTitle = "Download Error";
	        						strInfoText = "Network connection can not be established.";
	        						strActionText = "Please check your device network settings and restart the application.";
	                            }
                                else {
    	                            strTitle = "Download Error";
    	                            strInfoText = "Error occurred while downloading the resources";
    	                            strActionText = "Please relaunch the application.";
                                }
                            
                            // download failed
                            sendMessage(ProgressMessage.SHOW_ERROR, ErrorState.VALIDATE_ERROR);
                            return;
                        }
                        
                        break;
                    default:
                            sendMessage(ProgressMessage.CHANGED);
                        break;
                    }
                    
                    
                    try{
                        Thread.sleep(65);
                    }
                    catch(Exception e){}

                    // With one step, the first pass ends the thread by posting COMPLETED.
                    if (i + 1 >= nLoadingSteps) {
                        sendMessage(ProgressMessage.COMPLETED);
                        return;
                    }
                }
                
                // Reached only when a flagged download or space error stops the loop before any
                // step.
                strTitle = "Download Error";
                strInfoText = "Error occurred while downloading the resources";
                strActionText = "Please relaunch the application.";
                sendMessage(ProgressMessage.SHOW_ERROR, ErrorState.DOWNLOAD_ERROR);
            }
        };
        thread.start();
    }
	
	/**
	 * Returns the named file's bytes, decrypted with the stored AES key and IV unless a store flag
	 * (Amazon, TMob3PG or Humble Bundle) is set while IS_BN is false, in which case the packaged
	 * asset is returned as is.
	 */
	public static byte[] getDecryptedResource(Context context, String name) {
		byte[] out;
		
		// Plain mode reads the asset as it is; only the encrypted modes need the key.
		if ((PuzzleQuest2.IS_AMAZON || PuzzleQuest2.IS_TMOB3PG || PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE) && !PuzzleQuest2.IS_BN) {
			return readBytesFromFile(name);
		}

		// Needs aesBytes, so setAesKeyAndIv must have run first; copying 32 bytes out of a shorter
		// array throws.
		byte[] key = new byte[16];
		System.arraycopy(aesBytes, 0, key, 0, 16);

		byte[] iv;
		iv = new byte[16];
		System.arraycopy(aesBytes, 16, iv, 0, 16);

		byte[] encryptedData = readBytesFromFile(name);

		// Both paths that call CrypterSession use the same key and IV; data is returned
		// undecrypted only when a store flag is set and IS_BN is false.
		if (PuzzleQuest2.IS_AMAZON || PuzzleQuest2.IS_TMOB3PG || PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE) {
			if (PuzzleQuest2.IS_BN) {
				CrypterSession crypt = new CrypterSession();
				out = crypt.decrypt(key, iv, encryptedData);
			} 
			else {
				out = encryptedData;
			}
		} 
		else {
			CrypterSession crypt = new CrypterSession();
			out = crypt.decrypt(key, iv, encryptedData);
		}

		return(out);
	}
	
	/**
	 * An empty result means the store-flag asset mode, where names are asset paths rather than
	 * files under the download directory.
	 */
	public static String getDownloadDirPath() {
            if (PuzzleQuest2.IS_AMAZON || PuzzleQuest2.IS_TMOB3PG || PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE) {
                if (PuzzleQuest2.IS_BN) {
                    return strDownloadDir;
                } 
                else {
                    return("");
                }
            } 
            else {
                return strDownloadDir;
            }
	}
	  
    /**
     * Null before onCreate and after exit, onBackPressed or onDestroy.
     */
    public static Installer getInstance() {
        return inst;
    }
	
	/**
	 * Expects X.509 SubjectPublicKeyInfo bytes for an RSA key; on any failure it logs and returns
	 * null, which makes rsaDecrypt fail as well.
	 */
	public static PublicKey getPublicKey(byte[] keyBytes) {
		PublicKey key = null;
		try{
			X509EncodedKeySpec X509KeySpec = new X509EncodedKeySpec(keyBytes);
			KeyFactory keyFactory = KeyFactory.getInstance ("RSA");
			key = keyFactory.generatePublic(X509KeySpec);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		return(key);
	}
	
    /**
     * Moves the stream to the next manifest file: the current output is closed, and the next
     * file's directory is created; the file itself is opened on first write.
     */
    private void nextFile(){
      nFileDownloaded = 0;
      nFileCounter++;
      // After the last file, the stream is closed and left null, and the counter equals the list
      // size.
      if(nFileCounter == installerFileInfos.size()){
          try {
              fosInstallerFile.close();
          } catch (IOException e) {
              e.printStackTrace();
          }
          fosInstallerFile = null;
          return;
      }
      InstallerFileInfo fi = installerFileInfos.get(nFileCounter);
      try {
          fosInstallerFile.close();
          fosInstallerFile = null;
          String strPath = fi.getParentPack().getPath()+"/"+fi.getPath()+"/";
          // create files directory path
          File path = fileInDownloadDir(strPath);
          if (!path.exists()) {
              path.mkdirs();
          }
          
      } catch (FileNotFoundException e) {
          e.printStackTrace();
      } catch (IOException e) {
          e.printStackTrace();
      }
        
    }	
	
	/**
	 * Zeroing nLoadingSteps ends the old step count; the next worker sets its own. A recorded
	 * error sends the flow to ERROR_EXIT instead of the next state.
	 */
	private void nextState() {
		nLoadingSteps = 0;
		if(nErrorStatus != ErrorState.NO_ERROR){
			setState(InstallerState.ERROR_EXIT);
		}
		else {
			// The order of the InstallerState values is the order of the flow: 1 start, 2 storage,
			// 3 and 4 validation, 5 and 6 download, 7 completion, and 8 leads to the exit in
			// setState's default branch.
			setState(++nState);
		}
	}
	
	/**
	 * In asset mode (a store flag set and IS_BN false) the path names an app asset; otherwise it
	 * names a file. Any exception is logged and the buffer built so far, or null, is returned.
	 */
	public static byte[] readBytesFromFile(String strPath) {
		byte[] content = null;

		try {
			if (PuzzleQuest2.IS_AMAZON || PuzzleQuest2.IS_TMOB3PG || PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE) {
				if (!PuzzleQuest2.IS_BN) {
					// The asset stream is read through once to count its bytes, then reopened and
					// read fully into an array of exactly that size.
					int s = 0;
					InputStream isTemp = Global.m_PQ2Activity.getAssets().open(
							strPath);
					byte[] buf = new byte[1024];
					int len;

					while ((len = isTemp.read(buf, 0, buf.length)) > 0) {
						s += len;
					}
					isTemp.close();
					InputStream in = Global.m_PQ2Activity.getAssets()
					        .open(strPath);
					DataInputStream dataInput = new DataInputStream(in);
					content = new byte[s];
					dataInput.readFully(content);
					dataInput.close();
					in.close();

					return content;
				}
			}

			// The buffer is sized from file.length, which is cast to int.
			File file = new File(strPath);

			FileInputStream fileInput = new FileInputStream(file);
			DataInputStream dataInput = new DataInputStream(fileInput);
			content = new byte[(int) file.length()];
			dataInput.readFully(content);
			dataInput.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return content;
	}

	/**
	 * Reads a file from the app's private storage; it returns null when the file is missing or
	 * unreadable.
	 */
	public static byte[] readBytesFromPrivate(String strFileName){
		byte[] bytes = null;
                                
		try{	
			FileInputStream fis = mainActivity.openFileInput(strFileName);
			DataInputStream dataInputStream = new DataInputStream(fis);
	        // available() is used as the file size, so the whole file is read with one readFully.
	        bytes = new byte[fis.available()];
	        dataInputStream.readFully(bytes);
	        dataInputStream.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
        return(bytes);
	}
	
	/**
	 * Reads a raw resource completely, sizing the buffer with available(); a read error is logged
	 * and the array is returned as allocated.
	 */
	public static byte[] readBytesFromResource(Context context, int nResourceId) {
		InputStream inputStream= context.getResources().openRawResource(nResourceId);
		byte[] content = null;
		if(inputStream == null){
			return(null);
		}
	
		//convert to bytes
		DataInputStream dataInput = new DataInputStream(inputStream);
				
		try {
			content = new byte[dataInput.available()];
			dataInput.readFully(content);
			dataInput.close();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
		
		return(content);
	}
	
	/**
	 * Deserializes a Hashtable from private storage and returns null when the file is missing or
	 * holds something else; the close calls are wrapped, so a null stream there is only logged.
	 */
	public static Hashtable<String, String> readHashTableFromPrivate(String strFileName){
		Hashtable<String, String> htInstalledPacks = null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		
		try{	
			fis = mainActivity.openFileInput(strFileName);
			ois = new ObjectInputStream(fis);
			htInstalledPacks = (Hashtable<String, String>) ois.readObject();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try {
				fis.close();
				ois.close();
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return(htInstalledPacks);
	}
	
	/**
	 * Reads the installed-pack table from the download directory; the file name used is always
	 * VALIDATION_FILENAME, whatever strFileName says.
	 */
	public static Hashtable<String, String> readHashTableFromSD(String strFileName){
		Hashtable<String, String> htInstalledPacks = null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		
		try{	
			fis = new FileInputStream(strDownloadDir + "/" + VALIDATION_FILENAME);
			ois = new ObjectInputStream(fis);
			htInstalledPacks = (Hashtable<String, String>) ois.readObject();
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try {
				fis.close();
				ois.close();
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return(htInstalledPacks);
	}
	
	/**
	 * Puts the fields back to their start values and stops the connection; downloader and
	 * progressHandler become null, so a worker still running drops its messages in sendMessage and
	 * the validating worker returns when it sees no downloader.
	 */
	private void reset(){
		nState = InstallerState.START_INFO;
		nLoadingSteps = 100;
		nErrorStatus = ErrorState.NO_ERROR;
		nSimulateError = ErrorState.NO_ERROR;
		bSimulateWork = true;

		strTitle = "Installer Main Page";
		strInfoText = "Application needs to download resources from server...";
		strActionText = "Please press OK to start download";

		if (downloader != null) {
			downloader.stopConnection();
		}

		downloader = null;
		fStepProgress = 0;
		progressHandler = null;
	}
	
	/**
	 * RSA decryption with PKCS#1 v1.5 padding using the public key; it returns null when the key
	 * is null or the data does not decrypt.
	 */
	public static byte[] rsaDecrypt(byte[] in, PublicKey pubKey) {
		byte[] out=null;
        try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
	        cipher.init(Cipher.DECRYPT_MODE, pubKey);
	        out = cipher.doFinal(in);
		}
        catch (Exception e) {
			e.printStackTrace();
		}
        
        return(out);
	}
	
    /**
     * Static so that static writers can report a full disk; nothing is shown when no installer
     * instance is alive.
     */
    private static void sendError() {
        if (inst != null) {
            inst.strTitle = "Download Error";
            inst.strInfoText = "Out of Space Error occurred while downloading the resources";
            inst.strActionText = "Please clear out sdcard/storage and relaunch the application.";
            inst.sendMessage(ProgressMessage.SHOW_ERROR, ErrorState.OUTOFSPACE_ERROR);
        }
    }
	
	private void sendMessage(int nMessage) {
		sendMessage(nMessage, -1, -1, null);
	}
	
	private void sendMessage(int nMessage, int nArg1) {
		sendMessage(nMessage, nArg1, -1, null);
	}
	
	/**
	 * Messages are taken from the system pool; unused arguments are -1. A null handler after reset
	 * drops the message silently.
	 */
	private void sendMessage(int nMessage, int nArg1, int nArg2, Bundle bundle) {
		Message msg = Message.obtain();
		msg.what = nMessage;
		msg.arg1 = nArg1;
		msg.arg2 = nArg2;
		msg.obj = bundle;
		
		if (progressHandler != null) {
			progressHandler.sendMessage(msg);
		}
	}
	
	private void sendMessage(int nMessage, Bundle bundle) {
		sendMessage(nMessage, -1, -1, bundle);
	}
	
	/**
	 * Reads the resource through mainActivity, so start must have run first.
	 */
	public static void setAesKeyAndIv(int nResourceId){
		setAesKeyAndIv(readBytesFromResource(mainActivity, nResourceId));
	}
	
	/**
	 * Needs publicKeyBytes from setPublicKey, or else aesBytes becomes null.
	 */
	public static void setAesKeyAndIv(byte[] in) {
		aesBytes = rsaDecrypt(in, getPublicKey(publicKeyBytes));
	}
	
	public static void setInstallerListener(InstallerListener listener) {
		installerListener = listener;
	}

	public static void setName(String name) {
		strGameName = name;
	}
		
    public static void setOrientation(int orientation){
        nOrientation = orientation;
    }
    
    public static void setPublicKey(int nResourceId){
		setPublicKey(readBytesFromResource(mainActivity, nResourceId));
	}
	
	public static void setPublicKey(byte[] in) {
		publicKeyBytes = in;
	}
	
    public static void setResPack(String strPack) {
            strResPack = strPack;
    }
	
    /**
     * May run on a worker thread (validating calls it for COMPLETED); every branch either posts a
     * message, starts a thread, calls setState again or, in the default branch, goes through
     * runOnUiThread, apart from ERROR_EXIT, which is reached through nextState on the main thread.
     */
    private void setState(int nNewState) {
        nState = nNewState;
        
        // ERROR_INFO is not reached by nextState, since the state values only go up from
        // START_INFO.
        switch (nState) {
        case InstallerState.ERROR_INFO :
            sendMessage(ProgressMessage.SHOW_INFO);
            break;
            
        case InstallerState.ERROR_EXIT :
        	// something is wrong - ERROR
            exit();
            break;

        case InstallerState.START_INFO :
            // Without a click flag, this state passes straight on to CHECKING_STORAGE.
            if (bStateChangedByClick) {
		strTitle = "Installer Main Page";
		strInfoText = "Application needs to check disk space...";
		strActionText = "Please press OK to start checking";
                
                sendMessage(ProgressMessage.SHOW_INFO);
            } else {
                nextState();
            }
            break;
        // SHOW_LOADING is posted before the worker starts, so the handler shows the loading layout
        // before that worker's first CHANGED arrives.
        case InstallerState.CHECKING_STORAGE :
            strTitle = "Checking Storage";
            strInfoText = "Verifying SD Card...";
            strActionText = "Please wait...";

            sendMessage(ProgressMessage.SHOW_LOADING);
            checkingStorage();
            break;
        case InstallerState.VALIDATE_INFO :
            if (bStateChangedByClick) {
                strTitle = "Validate Resources";
                strInfoText = "SD Card checking process succeeded.\nApplication needs to validate resources...";
                strActionText = "Please press OK to proceed";
                
                sendMessage(ProgressMessage.SHOW_INFO);
            } else {
                nextState();
            }
            break;
        case InstallerState.VALIDATING :
            strTitle = "Verifying Data";
            strInfoText = "Verifying Application Data...";
            strActionText = "Please wait...";

            sendMessage(ProgressMessage.SHOW_LOADING);
            validating();
            break;
        // The flow stops here until onClick calls nextState and starts the download.
        case InstallerState.DOWNLOAD_INFO :
            strTitle = "Download Resources";
            strInfoText = "Verification process successful.\nApplication will begin downloading necessary resource data files.";
            strActionText = "Please press OK to start download";
            
            sendMessage(ProgressMessage.SHOW_INFO);
            break;
        case InstallerState.DOWNLOADING :
            strTitle = "Downloading Data";
            strInfoText = "Downloading Application Data...";
            strActionText = "Please wait...";

            sendMessage(ProgressMessage.SHOW_LOADING);
            downloading();
            break;
        // A run that downloaded anything validates again from VALIDATE_INFO; the flag is cleared
        // after the new validation worker has been started, so the second pass to COMPLETED exits.
        case InstallerState.COMPLETED :			
            if (bDataUpdated) {
                setState(InstallerState.VALIDATE_INFO);
                bDataUpdated = false;
            } else {			
                nextState();
            }
            break;
            
        // Reached with SHOW_FILES after COMPLETED; exit runs on the main thread because this call
        // can come from the validating worker.
        default:
                // installation finished - leave on the UI thread
                mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				exit();				
			}
	    });
            
            break;
        }
    }
	
	public static void setVersion(String version) {
		strVersion = version;
	}
	
	/**
	 * Sleeps only while bSimulateWork is set, which stretches the idle steps so the progress bar
	 * is visible.
	 */
	private void simulateWork(int nTimeToWait){
		if(bSimulateWork){
			try{
				Thread.sleep(nTimeToWait);
			}
			catch(Exception e){}
		}
	}
	
	/**
	 * The activity is constructed after this call returns when start runs on the main thread, so
	 * the constructor finds mainActivity and strServerUrl already set.
	 */
	public static void start(Activity activity, String strUrl) {
		Intent intent = new Intent(activity, Installer.class);
		activity.startActivity(intent);
		mainActivity = activity;		
		strServerUrl = strUrl;
	}

	/**
	 * Spreads one received chunk across the manifest files in order, cutting it at file size
	 * boundaries and carrying the remainder over to the next file.
	 */
	private void unpackStreamToFiles(byte[] bytes, int nBytesRead) {
	  
	  // Stops as soon as a write failure flags the out-of-space error, so later bytes are not
	  // written to the wrong file.
	  while(nSimulateError != ErrorState.DOWNLOAD_ERROR 
	      && nSimulateError != ErrorState.OUTOFSPACE_ERROR){
	          
	          // Chunks that arrive before a manifest is parsed are dropped.
	          if(installerManifest == null){
	              break;
	          }
	          
	      // The flat file list is built on first use and reused for every later chunk.
	      if(installerFileInfos == null){
                        installerFileInfos =  installerManifest.getAllFileInfos();
                }
                InstallerFileInfo fi = null;
                // write it to a file
                fi = installerFileInfos.get(nFileCounter);
	          
	          boolean bBreak = false;	          
	          
	          if (nFileDownloaded + nBytesRead >=  fi.getSize()) {
	              Log.d("INSTALLER_DEBUG", String.format("\t\t Pack: %s   File: %s", fi.getParentPack().getName(), fi.getName()));
	          }
	          
	          // The chunk fits inside the current file: it is written whole and the loop ends.
	          if(nFileDownloaded + nBytesRead < fi.getSize()){
	              // write all nBytesRead to file
	              writeBytesToFile(bytes, 0, nBytesRead);
	              bBreak = true;
	          }
	          else if (nFileDownloaded + nBytesRead == fi.getSize()) {
	              writeBytesToFile(bytes, 0, nBytesRead);
	              nextFile();
	              bBreak = true;
	          }
	          else{
	              // write some of bytes to file, store the rest
	              int leftCaped = fi.getSize() - nFileDownloaded;
                      // The chunk runs past the file: with size 100, 90 already written and 30
                      // read, 10 bytes finish this file and 20 go on to the next.
                      int leftover = nBytesRead - leftCaped;
	              writeBytesToFile(bytes, 0, leftCaped);
	              nextFile();
	              
	              // store leftover to a new byte array
	              byte[] leftOverBytes = new byte[leftover];
	              System.arraycopy(bytes, leftCaped, leftOverBytes, 0, leftover);
	              
	              // change bytes to the leftoverbytes
	              bytes = leftOverBytes;
	              // The loop repeats with only the leftover bytes, which may span several small
	              // files.
	              nBytesRead = leftover;
	          }
	              
	          if(bBreak) {
	              break;
	          }
	      }

    }
	
	/**
	 * Runs three steps: fetch the manifest from the server, parse it, then check each pack against
	 * the installed-pack table and the files on disk; it ends by skipping to COMPLETED when
	 * everything is installed, or by posting COMPLETED to go on to DOWNLOAD_INFO.
	 */
	private void validating() {
		Thread thread = new Thread("Validating-" + nThreadCounter++) {
			public void run() {
				Log.d("INSTALLER_DEBUG", String.format("\n\n\n ***** VALIDATING PROCESS *****"));
				
				// Three steps, so each step's CHANGED adds a third of the bar; with an error
				// flagged, only step 0 runs, because 3 >> 1 is 1.
				nLoadingSteps = 3;

				for (int i = 0; 
					nSimulateError != ErrorState.VALIDATE_ERROR 
					&& nSimulateError != ErrorState.OUTOFSPACE_ERROR
					|| i != (nLoadingSteps >> 1); 
					i++) {
					switch (i) {
						case 0:
							// DOWNLOAD MANIFEST FILE
							Log.d("INSTALLER_DEBUG", String.format("\n1. Downloading server manifest"));
			    		            // The request is built from the server URL and the game name,
			    		            // resource pack and version set through the static setters.
			    		            String strUrlSuffix = String.format("%s/get_list.php?name=%s&res=%s&ver=%s", strServerUrl, strGameName, strResPack, strVersion);
							
							// A local copy of the connection is kept, since reset can set the
							// downloader field to null while this thread waits.
							WebConnection wc = downloader;
							if (wc == null) {
								return;
							}
							wc.sendRequest(strUrlSuffix);
							wc.waitForServerResponse();
							// The field is read again after the wait: if reset ran during the
							// request it is null and the thread ends.
							if (downloader != null) {
			                                 if(wc.getError() == -1){
			                                     byte[] body = null;
			                                     try {
                                            body = wc.getResponseBody().getBytes("UTF-8");
                          } catch (UnsupportedEncodingException e) {}
			                                     if(body != null){
			                                         writeBytesToPrivate(SERVER_RESPONSE_XML, body);
			                                     }
			                                 }
			                                 // Only a successful response is saved, and step 1
			                                 // reads whatever server_response.xml holds in private
			                                 // storage.
			                                 wc.clearData();
							}
							else {
								return;
							}
							break;
						case 1:
							// PARSING MANIFEST FILE
							Log.d("INSTALLER_DEBUG", String.format("\n2. Parsing server manifest"));
			    		            byte[] bytes = readBytesFromPrivate(SERVER_RESPONSE_XML);
							
							if (bytes == null) {
								strTitle = "Validation Error";
								strInfoText = "Error occurred while validating the resources.\nNo server validation manifest found.";
								strActionText = "Please relaunch the application.";
								
								sendMessage(ProgressMessage.SHOW_ERROR, ErrorState.VALIDATE_ERROR);
								return;
							}
				
							String strManifest = new String(bytes);
			                // The manifest bytes are decoded with the platform default charset,
			                // even though they were saved as UTF-8.
			                installerManifest = new InstallerXmlReader().parseString(strManifest);
			                
			                // A manifest with no packs counts as a validation failure rather than
			                // as nothing to install.
			                if (installerManifest.getPacks() == null || installerManifest.getPacks().size() == 0) {
			                	strTitle = "Validation Error";
								strInfoText = "Error occurred while validating the resources";
								strActionText = "Please relaunch the application.";
								
								sendMessage(ProgressMessage.SHOW_ERROR, ErrorState.VALIDATE_ERROR);
								return;
			                }
							break;
						case 2:
							// CHECK STORAGE FOR ALL FILES
							Log.d("INSTALLER_DEBUG", String.format("\n3. Validating packs"));
			
							// read installed campaigns from file
			    		         htDownloadedPacks = readHashTableFromSD(VALIDATION_FILENAME);
			    		            
			    		            // A missing or unreadable table means no packs are recorded
			    		            // yet, so every pack fails the check below.
			    		            if(htDownloadedPacks == null){
			    		                htDownloadedPacks = new Hashtable<String, String>();
			    		            }
									
								boolean isFileValid = true;
								validPacks = new ArrayList<InstallerPackInfo>();
								for (InstallerPackInfo pack: installerManifest.getPacks()) {
				
									// A pack is valid only if its recorded version matches the
									// manifest version and every one of its files exists with
									// exactly the manifest size; any mismatch stops checking that
									// pack.
									if (htDownloadedPacks.containsKey(pack.getName()) && htDownloadedPacks.get(pack.getName()).equals(pack.getVersion())) {
										for (InstallerFileInfo fileStream: pack.getFileStreams()) {
				                            
											File file = new File(strDownloadDir + pack.getPath()+"/"+fileStream.getPath() + fileStream.getName());

											if(file.exists() && file.length() == fileStream.getSize()){
				                                continue;
				                            }
			                            
											isFileValid = false;
											break;
				                        }
									} 
									else {
										isFileValid = false;
									}
				
									if (isFileValid) {
			                            Log.d("INSTALLER_DEBUG", String.format("\tVALID \t %s", pack));
			                            // These sizes make up nValidPacksTotalSize, the starting
			                            // point of the download progress bar.
			                            nValidPacksTotalSize += pack.getSize();
										validPacks.add(pack);
				                        continue;
									}
			                            
			                        Log.d("INSTALLER_DEBUG", String.format("\tINVALID \t %s", pack));
			                                                // Set back to true so that the next pack starts its
			                                                // check as valid.
			                                                isFileValid = true;
								}
			                    
								break;
							default:
								simulateWork(500);
								break;
						}
		
						sendMessage(ProgressMessage.CHANGED);
						try{
							Thread.sleep(65);
						}
						catch(Exception e){}

						// Only the last step (i equal to 2) gets past this and decides where the
						// flow goes.
						if (i + 1 < nLoadingSteps) {
							continue;
						}

						// Everything is installed only when the valid, recorded and manifest pack
						// counts are equal: with 3 manifest packs, 3 recorded and 2 valid, the
						// download screen follows instead.
						if (validPacks.size() == htDownloadedPacks.size() && htDownloadedPacks.size() == installerManifest.getPacks().size()) {
							setState(InstallerState.COMPLETED);
						} 
						else {
                                                    sendMessage(ProgressMessage.COMPLETED);
						}
						return;
					}
		
					strTitle = "Validation Error";
					strInfoText = "Error occurred while validating the resources";
					strActionText = "Please relaunch the application.";
					sendMessage(ProgressMessage.SHOW_ERROR, ErrorState.VALIDATE_ERROR);
				}
			};
		thread.start();
	}
	
	/**
	 * Resolves a path relative to the download directory and throws IOException when the canonical
	 * result lies outside it: with a base of /d/files, "a/../../x" resolves to /d/x and is
	 * rejected.
	 */
	private static File fileInDownloadDir(String strRelative) throws IOException {
	    String basePath = new File(strDownloadDir).getCanonicalPath();
	    String targetPath = new File(strDownloadDir + strRelative).getCanonicalPath();
	    String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
	    // Comparing against the base plus a separator stops a sibling such as /d/files2 from
	    // passing a plain prefix test against /d/files.
	    if (!targetPath.equals(basePath) && !targetPath.startsWith(basePrefix)) {
	        throw new IOException("Path outside download directory: " + strRelative);
	    }
	    return new File(targetPath);
	}
	
	/**
	 * Opens the current manifest file on first write, then appends; any IOException, including a
	 * rejected path, flags the out-of-space error and shows it.
	 */
	private void writeBytesToFile(byte[] bytes, int nOffset, int nLength) {
	    try {
	          if(fosInstallerFile == null){
	              InstallerFileInfo fi = installerFileInfos.get(nFileCounter);
	              String path = fi.getParentPack().getPath()+"/"+fi.getPath()+"/";
	              fosInstallerFile = new FileOutputStream(fileInDownloadDir(path + fi.getName()));
	          }
	        
	        fosInstallerFile.write(bytes, nOffset, nLength);      
	        // Tracks bytes written so that unpackStreamToFiles can find where the current file
	        // ends.
	        nFileDownloaded += nLength;
	    }
	    catch(IOException e){
	        nSimulateError = ErrorState.OUTOFSPACE_ERROR;
	        sendError();
	        e.printStackTrace();
	    }
	}
	
	/**
	 * Overwrites the named private file; a write failure is reported as out of space, through the
	 * live installer when there is one.
	 */
	public static void writeBytesToPrivate(String strFileName, byte[] bytes){	
		try{
			FileOutputStream fos = mainActivity.openFileOutput(strFileName, Context.MODE_PRIVATE);
			fos.write(bytes);
			fos.flush();
			fos.close();
		}
		catch(IOException e){
		    nSimulateError = ErrorState.OUTOFSPACE_ERROR;
		    sendError();
			e.printStackTrace();	
		}
	}
	
	/**
	 * Serializes the table into private storage; failures are only logged, unlike
	 * writeHashTableToSD.
	 */
	public static void writeHashTableToPrivate(String strFileName, Hashtable<String, String> htToWrite){
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		
		try{
			fos = mainActivity.openFileOutput(strFileName, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(htToWrite);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try {
				oos.close();
				fos.close();
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Writes to VALIDATION_FILENAME in the download directory whatever strFileName is; a failure
	 * while writing or closing shows the out-of-space error.
	 */
	public static void writeHashTableToSD(String strFileName, Hashtable<String, String> htToWrite){
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		
		try{
			fos = new FileOutputStream(strDownloadDir + "/" + VALIDATION_FILENAME);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(htToWrite);
		}
		catch(Exception e){
			e.printStackTrace();
			nSimulateError = ErrorState.OUTOFSPACE_ERROR;
			sendError();
		}
		finally{
                        try{
                            oos.close();
                            fos.close();
                        }
                        catch(Exception e){
                            nSimulateError = ErrorState.OUTOFSPACE_ERROR;
                            sendError();
                            e.printStackTrace();
                        }
		}
	}
	
	/**
	 * Hides ad banners, reports success or failure to the listener, clears inst and closes the
	 * activity.
	 */
	public void exit(){
		if (PuzzleQuest2.IS_SAMSUNG) {
			NMALib.setBannersVisible(false);
		}
	
		OnInstallerEvent();		
		inst = null;		
		finish();
	}
	
        /**
         * Leaving with Back counts as an install failure for the listener; reset then stops the
         * connection and cuts off later screen updates.
         */
        @Override
        public void onBackPressed() {
            super.onBackPressed();
            if (installerListener != null) {
                installerListener.onInstallerError();
            }
            
            inst = null;
            reset();
        }
	/**
	 * Every click advances the flow, which is how the info screens and error screens move on.
	 */
	public void onClick(View v) {
		nextState();
	}

	/**
	 * Clears the error flag left in the static field by an earlier run before the state flow
	 * starts.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		m_Stopped = false;
                nSimulateError = ErrorState.NO_ERROR;
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
		                     WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		
		setRequestedOrientation(nOrientation);
		
		inst = this;
		// START_INFO advances at once to CHECKING_STORAGE, which posts SHOW_LOADING; the handler
		// runs it after onCreate returns, so the loading layout replaces the one set just below.
		setState(InstallerState.START_INFO);

                LayoutInflater li=getLayoutInflater();
		View v = li.inflate(R.layout.installer_screen, null);
		setContentView(v);
		
		if (PuzzleQuest2.IS_SAMSUNG){
			NMALib.init("YOUR_NMA_APP_ID", NMALib.Store.SAMSUNG, this, (RelativeLayout) v.findViewById(R.id.adRL1), false);
		} 

	}
	
	/**
	 * Clears inst and resets, so workers still running stop updating the destroyed screen.
	 */
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	        
	    inst = null;
	    reset();
	}
        
	/**
	 * Each chunk becomes a CHANGED message with its size and the full size; only stream downloads
	 * are written to files.
	 */
	@Override
	public void onDownloadedData(WebConnection wc, byte[] data, int nSize, int nFullSize) {
            Bundle sizes = new Bundle();
            sizes.putLong(BundleDownloadSize.CURRENT_DOWNLOAD, nSize);
            sizes.putLong(BundleDownloadSize.TOTAL_DOWNLOAD, nFullSize);
            
			sendMessage(ProgressMessage.CHANGED, sizes);
			
			 if (wc.isStreamDownload()) {
			     unpackStreamToFiles(data, nSize);
			 }
	}

	
	/**
	 * Errors passed to this callback are not acted on; the workers read failures from getError
	 * after waiting.
	 */
	@Override
	public void onError(int error) {
		switch (error) {

		}
	}	
	
	@Override
	protected void onResume(){
		super.onResume();
		
		setRequestedOrientation(nOrientation);
	}
	
	@Override
	protected void onStop(){
		super.onStop();	
				m_Stopped = true;
	}
	
	/**
	 * Bundle keys for the current and total sizes read by the CHANGED handler.
	 */
	private class BundleDownloadSize{
		public static final String CURRENT_DOWNLOAD = "C";
		public static final String TOTAL_DOWNLOAD = "T";
	}
	
	/**
	 * Codes held in nErrorStatus and nSimulateError; any value other than NO_ERROR makes nextState
	 * go to ERROR_EXIT.
	 */
	private class ErrorState{
		public static final int NO_ERROR = 0;
		public static final int CHECK_STORAGE_ERROR = 1;
		public static final int VALIDATE_ERROR = 2;
		public static final int DOWNLOAD_ERROR = 3;
		public static final int OUTOFSPACE_ERROR = 4;
	}
	
	/**
	 * Values in flow order for nextState; ERROR_EXIT and ERROR_INFO lie below START_INFO, so
	 * incrementing never reaches them.
	 */
	private class InstallerState {
            private static final int ERROR_EXIT = 0;
            private static final int ERROR_INFO = -1;
            private static final int START_INFO = 1;
            private static final int CHECKING_STORAGE = 2;
            private static final int VALIDATE_INFO = 3;
            private static final int VALIDATING = 4;
            private static final int DOWNLOAD_INFO = 5;
            private static final int DOWNLOADING = 6;
            private static final int COMPLETED = 7;
            
            private static final int SHOW_FILES = 8;
	}
	
	/**
	 * The what codes of the messages that workers post to progressHandler.
	 */
	private class ProgressMessage {
            public static final int CHANGED = 0;
            public static final int COMPLETED = 1;
            public static final int SHOW_INFO = 2;
            public static final int SHOW_LOADING = 3;
            public static final int SHOW_ERROR = 4;
	}
	
}
