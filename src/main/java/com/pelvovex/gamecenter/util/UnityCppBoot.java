/*
 * Installs and applies version patches for a Unity app on Android, then loads the native Unity
 * libraries with the chosen patch paths. A small text file in the visible files directory holds
 * the patch state. It records the current and previous version of one `.bin` patch file and one
 * patch directory, plus an init flag. `doPatch` copies a newer zip and/or directory into that
 * directory and rewrites the state. At the next launch, `loadUnityMain` runs
 * `prepareForUpdateBeforeBoot`, which deletes superseded patches and keeps only patches newer than
 * the installed app, before calling the native `unityBoot`. `loadPatchInfo` fills the shared
 * static fields, so it must run before they are read, and every entry point needs
 * `UnityPlayer.currentActivity` to be set.
 */
package com.pelvovex.gamecenter.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class UnityCppBoot {
	private static final String TAG = "UnityCppBoot";
	
	/**
	 * Compared against `Environment.getExternalStorageState()` to decide whether the obb directory
	 * can be looked up.
	 */
	private static final String MEDIA_MOUNTED = "mounted";
	
	/**
	 * Set only when `prepareForUpdateBeforeBoot` finds a live patch; null when the file is missing
	 * or not newer than the app, and passed to `unityBoot` as is.
	 */
	private static String s_currentPatchFile;
	private static String s_currentPatchDir;
	
	/**
	 * Lazily cached paths and app version; once non-null they are never recomputed.
	 */
	private static String s_nativeLibsCacheDir;
	private static String s_visiableFilesDir;
	private static String			s_appVersion;
	
	/**
	 * Filled by `loadPatchInfo` from the first four lines of the info file: patch file version,
	 * old patch file version, patch dir version, old patch dir version.
	 */
	private static String s_oldPatchDirVersion = "";
	private static String s_oldPatchFileVersion = "";
	private static String s_patchDirVersion = "";
	private static String s_patchFileVersion = "";
	/**
	 * True when the info file's fifth line is empty or absent.
	 */
	private static boolean s_patchInited = false;
	
	
	public static native String getArchAbi();
	
	/**
	 * Returns false when the info file does not exist or reading throws. `readLine` yields null
	 * past the end, so a short file leaves later fields null, which `TextUtils.isEmpty` treats as
	 * empty.
	 */
	private static boolean loadPatchInfo(Context ctx) {
		try {
			String patchInfoFile = getPatchInfoFile(ctx);
			File file = new File(patchInfoFile);
			if (!file.exists()) {
				return false;
			}
			FileReader reader = new FileReader(patchInfoFile);
			BufferedReader br = new BufferedReader(reader);
			s_patchFileVersion = br.readLine();
			s_oldPatchFileVersion = br.readLine();
			s_patchDirVersion = br.readLine();
			s_oldPatchDirVersion = br.readLine();
			// `savePatchInfo` writes "" for inited and "0" otherwise, so only a "0" line (or other
			// text) marks the patch as not yet inited.
			s_patchInited = TextUtils.isEmpty(br.readLine()) ? true : false;
			return true;
		}
		catch (IOException e) {
			Log.e(TAG, e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Writes the five values newline-separated in the order `loadPatchInfo` reads them, with no
	 * trailing newline. Example: ("1.2","1.1","1.2","",false) gives "1.2\n1.1\n1.2\n\n0".
	 */
	private static boolean savePatchInfo(Context ctx, String patchFileVer, String oldPatchFileVer, String patchDirVer, String oldPatchDirVer, boolean isInited) {
		try {
			StringBuilder data = new StringBuilder(patchFileVer);
			data.append('\n');
			data.append(oldPatchFileVer);
			data.append('\n');
			data.append(patchDirVer);
			data.append('\n');
			data.append(oldPatchDirVer);
			data.append('\n');
			data.append(isInited ? "": "0");
			
			String patchInfoFile = getPatchInfoFile(ctx);
			File file = new File(patchInfoFile);
			if (file.exists()) {
				file.delete();
			}
			FileWriter fw = new FileWriter(getPatchInfoFile(ctx));
			new BufferedWriter(fw);
			fw.write(data.toString());
			fw.flush();
			fw.close();
			return true;
		}
		catch (IOException e) {
			Log.e(TAG, e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Reads `versionName` of this package once; if the lookup fails the field stays null and the
	 * lookup is retried on the next call.
	 */
	private static String _GetAppVersion() {
		if (s_appVersion == null) {
			try {
				Context mainCtx = UnityPlayer.currentActivity.getApplicationContext();
				s_appVersion = mainCtx.getPackageManager().getPackageInfo(mainCtx.getPackageName(), 0).versionName;
			}
			catch (PackageManager.NameNotFoundException e) {
				Log.e(TAG, "get appVersion error:" + e.getMessage(), e);
			}
		}
		return s_appVersion;
	}

	/**
	 * Compares dot-separated numeric versions part by part as longs: 1 if `ver1` is newer, 0 if
	 * equal, -1 otherwise. Example: "1.10" vs "1.9" gives 10>9, so 1. With an equal shared prefix
	 * the longer one wins, so "1.2.1" beats "1.2". Non-numeric parts or null throw and yield -1,
	 * which callers read as "not newer".
	 */
	private static int _CompareVersion(String ver1, String ver2) {
		try {
			String[] ver2Parts = ver2.trim().split("\\.");
			String[] ver1Parts = ver1.trim().split("\\.");
			int count = ver2Parts.length;
			if (ver1Parts.length < count) {
				count = ver1Parts.length;
			}
			for (int i = 0; i < count; i++) {
				if (Long.parseLong(ver1Parts[i]) == Long.parseLong(ver2Parts[i])) {
					continue;
				}
				if (Long.parseLong(ver1Parts[i]) > Long.parseLong(ver2Parts[i])) {
					return 1;
				}
				return -1;
			}
			if (ver1Parts.length == ver2Parts.length) {
				return 0;
			}
			if (ver1Parts.length > ver2Parts.length) {
				return 1;
			}
			return -1;
		}
		catch (Throwable e) {
			Log.e(TAG, "compare version error:" + e.getMessage(), e);
			return -1;
		}
	}

	/**
	 * Starts from the installed version and raises it to the patch file version, then to the patch
	 * dir version, each only if newer than the running value and present on disk. Example: app
	 * 1.0, file 1.2 present, dir 1.1 present gives 1.2.
	 */
	public static String getVersion() {
		Context mainCtx = UnityPlayer.currentActivity.getApplicationContext();
		String ver = _GetAppVersion();
		if (!loadPatchInfo(mainCtx)) {
			return ver;
		}
		if (!TextUtils.isEmpty(s_patchFileVersion) && _CompareVersion(s_patchFileVersion, ver) == 1) {
			// need check patch file
			String patchFile = getPatchPath(mainCtx, s_patchFileVersion, false);
			File file = new File(patchFile);
			if (file.exists() && file.isFile()) {
				ver = s_patchFileVersion;
			}
		}
		if (!TextUtils.isEmpty(s_patchDirVersion) && _CompareVersion(s_patchDirVersion, ver) == 1) {
			// need check patch dir
			String patchDir = getPatchPath(mainCtx, s_patchDirVersion, true);
			File dir = new File(patchDir);
			if (dir.exists() && dir.isDirectory()) {
				ver = s_patchDirVersion;
			}
		}
		return ver;
	}

	/**
	 * Accepts only a version strictly newer than the installed app. Each part is applied only when
	 * its recorded version differs (or none is recorded) and its source path is non-empty and
	 * exists: the zip becomes `__patch_<ver>.bin` and the directory becomes `__patch_<ver>`.
	 * Returns false if neither part applies or a copy fails.
	 */
	public static boolean doPatch(String version, String patchZip, String patchDir) {
		if (TextUtils.isEmpty(version)) {
			Log.e(TAG, "version is empty");
			return false;
		}
		Context mainCtx = UnityPlayer.currentActivity.getApplicationContext();
		String ver = _GetAppVersion();
		Log.d(TAG, "appVersion:" + ver);
		if (TextUtils.isEmpty(ver)) {
			Log.e(TAG, "appVersion is empty");
			return false;
		}
		if (_CompareVersion(version, ver) != 1) {
			Log.e(TAG, "version:" + version + " <= appVersion:" + ver);
			return false;
		}

		boolean doPatch1 = false;
		boolean doPatch2 = false;
		// Also refreshes the static fields that the final `savePatchInfo` call shifts into the
		// "old" slots.
		if (loadPatchInfo(mainCtx)) {
			if (TextUtils.isEmpty(s_patchFileVersion) || _CompareVersion(version, s_patchFileVersion) != 0) {
				doPatch1 = true;
			}
			if (TextUtils.isEmpty(s_patchDirVersion) || _CompareVersion(version, s_patchDirVersion) != 0) {
				doPatch2 = true;
			}
		}
		else {
			doPatch1 = true;
			doPatch2 = true;
		}

		// An empty or missing zip path cancels only the file part; the directory part is judged
		// separately below.
		if (doPatch1 && !TextUtils.isEmpty(patchZip)) {		
			File patchFile = new File(patchZip);
			if (!patchFile.exists()) {
				Log.e(TAG, "new patch:" + patchZip + " not exists");
				doPatch1 = false;
			}
		}
		else {
			doPatch1 = false;
		}
		if (doPatch2 && !TextUtils.isEmpty(patchDir)) {
			File patchFile = new File(patchDir);
			if (!patchFile.exists()) {
				Log.w(TAG, "new patch dir:" + patchDir + " not exists");
				doPatch2 = false;
			}
			else if (!patchFile.isDirectory()) {
				Log.w(TAG, "new patch dir:" + patchDir + "is not directory");
				doPatch2 = false;
			}
		}
		else {
			doPatch2 = false;
		}
		if (!doPatch1 && !doPatch2) {
			Log.e(TAG, "patch zip or dir all not exists");
			return false;
		}

		// copy file
		if (doPatch1 == true) {
			if (!copyfile(new File(patchZip), new File(getPatchPath(mainCtx, version, false)), true)) {
				Log.e(TAG, "save patch:" + getPatchPath(mainCtx, version, false) + " fail");
				return false;
			}
		}
		if (doPatch2 == true) {
			File newPatchDir = new File(patchDir);
			File patchDir2 = new File(getPatchPath(mainCtx, version, true));
			// The target is emptied and removed first so files left from an earlier copy of the
			// same version do not survive.
			if (patchDir2.exists()) {
				// delete patch dir
				cleanDir(patchDir2.getPath());
				patchDir2.delete();
			}
			if (!copydir(newPatchDir, patchDir2)) {
				Log.e(TAG, "save patch dir:" + patchDir2.getPath() + " fail");
				return false;
			}
		}

		// For each applied part, the new version becomes current and the former current becomes
		// old, so the next boot deletes it; an unapplied part keeps both values. Example: file
		// 1.1/old 1.0 plus a new zip 1.2 gives file 1.2/old 1.1. Saving as not inited makes the
		// next boot clear the il2cpp directory.
		return savePatchInfo(mainCtx, doPatch1 ? version : s_patchFileVersion, doPatch1 ? s_patchFileVersion : s_oldPatchFileVersion, 
				doPatch2 ? version : s_patchDirVersion, doPatch2 ? s_patchDirVersion : s_oldPatchDirVersion, false);
	}

	/**
	 * Patch cleanup runs before the libraries load. Load errors are only logged and execution
	 * continues.
	 */
	final static void loadUnityMain(){
		Context mainCtx = UnityPlayer.currentActivity.getApplicationContext();
		boolean needBoot = prepareForUpdateBeforeBoot(mainCtx);
        try {
            System.loadLibrary("unity_boot");
            System.loadLibrary("unity");
        }
        catch (UnsatisfiedLinkError e) {
        	logLoadLibUnityMainError(e.toString());
        }
        catch (SecurityException e) {
        	logLoadLibUnityMainError(e.toString());
        }

        // `unityBoot` is called only when `prepareForUpdateBeforeBoot` found at least one live
        // patch.
        if (needBoot) {
        	// 0x10000000 is ApplicationInfo.FLAG_EXTRACT_NATIVE_LIBS
        	boolean extractNativeLibs = (mainCtx.getApplicationInfo().flags & 0x10000000) == 0x10000000;
        	// The mere presence of a `log_info_on` file in the visible files directory sets
        	// `logInfoOn`.
        	boolean logInfoOn = (new File(getVisiableFilesDir(mainCtx) + File.separator + "log_info_on")).exists();
        	unityBoot(mainCtx.getPackageName(), getNeedPatchZips(mainCtx), s_currentPatchFile, s_currentPatchDir, 
        			getNativeLibsCacheDir(mainCtx), extractNativeLibs, logInfoOn);
        }
    }

	/**
	 * Receives the app id, the package archive list from `getNeedPatchZips`, the live patch file
	 * and directory (either may be null), the native library cache directory and two flags.
	 */
	static final native void unityBoot(final String appId, 
			final String[] patchZipNames, 
			final String patchPakName, 
			final String patchDir, 
			final String nativeLibsCacheDir, 
			final boolean extractNativeLibs, final boolean logInfoOn);
	
	private static void logLoadLibUnityMainError(final String errorInfo) {
    	Log.e(TAG, "Failed to load 'libunity_boot.so'\n\n" + errorInfo);
    }

    /**
     * Returns true only when at least one recorded patch is newer than the installed app and
     * exists. In that case it saves the state with old versions cleared and inited set, so the
     * next launch skips deletion and the il2cpp cleanup. With no live patch, it deletes the
     * current patches and the info file, so the app runs unpatched.
     */
    private static boolean prepareForUpdateBeforeBoot(Context mainContext) {
    	if (!loadPatchInfo(mainContext)) {
    		return false;
    	}
		String ver = _GetAppVersion();
		Log.d(TAG, "appVersion:" + ver);
		if (TextUtils.isEmpty(ver)) {
			return false;
		}
		
		String currentPatchFile = null;
		String currentPatchDir = null;
		boolean alivePatchVersion = false;
		
		// check patch file
		if (!TextUtils.isEmpty(s_patchFileVersion) && _CompareVersion(s_patchFileVersion, ver) == 1) {
			currentPatchFile = getPatchPath(mainContext, s_patchFileVersion, false);
			File file = new File(currentPatchFile);
			if (!file.exists() || !file.isFile()) {
				currentPatchFile = null;
			}
			else {
				alivePatchVersion = true;
			}
		}
		if (!TextUtils.isEmpty(s_patchDirVersion) && _CompareVersion(s_patchDirVersion, ver) == 1) {
			currentPatchDir = getPatchPath(mainContext, s_patchDirVersion, true);
			File dir = new File(currentPatchDir);
			if (!dir.exists() || !dir.isDirectory()) {
				currentPatchDir = null;
			}
			else {
				alivePatchVersion = true;
			}
		}
		
		if (!TextUtils.isEmpty(s_oldPatchFileVersion)) {
			// remove old '__patch_xxxxx.bin' file
			File oldFile = new File(getPatchPath(mainContext, s_oldPatchFileVersion, false));
			if (oldFile.exists()) {
				oldFile.delete();
			}
		}
		if (!TextUtils.isEmpty(s_oldPatchDirVersion)) {
			// remove old '__patch_xxxxx' dir
			File oldDir = new File(getPatchPath(mainContext, s_oldPatchDirVersion, true));
			if (oldDir.exists()) {
				cleanDir(oldDir.getPath());
			}
			// Checked again because `cleanDir` only empties the directory; deleting it needs a
			// separate call.
			if (oldDir.exists()) {
				oldDir.delete();
			}
		}

		// `doPatch` saves the state as not inited, so this clears the il2cpp directory once after
		// each newly installed patch.
		if (!s_patchInited) {
			// remove old il2cpp dir
			String il2cppPatchDir = getVisiableFilesDir(mainContext) + File.separator + "il2cpp";
			File il2cppDir = new File(il2cppPatchDir);
			if (il2cppDir.exists() && il2cppDir.isDirectory()) {
				cleanDir(il2cppPatchDir);
				il2cppDir.delete();
			}
		}
		
		// Also reached when versions are recorded but their file or directory is gone.
		if (!alivePatchVersion) {
			if (!TextUtils.isEmpty(s_patchFileVersion)) {
				// delete '__patch_xxxxx.bin' file
				File currentFile2 = new File(getPatchPath(mainContext, s_patchFileVersion, false));
				if (currentFile2.exists()) {
					currentFile2.delete();
				}
			}
			if (!TextUtils.isEmpty(s_patchDirVersion)) {
				// delete '__patch_xxxxx' dir
				File currentDir2 = new File(getPatchPath(mainContext, s_patchDirVersion, true));
				if (currentDir2.exists()) {
					cleanDir(currentDir2.getPath());
				}
				if (currentDir2.exists()) {
					currentDir2.delete();
				}
			}

			// delete patch info file
			File patchInfoFile = new File(getPatchInfoFile(mainContext));
			if (patchInfoFile.exists()) {
				patchInfoFile.delete();
			}
			return false;
		}
		
		
		
		savePatchInfo(mainContext, s_patchFileVersion, "", s_patchDirVersion, "", true);
		
		s_currentPatchFile = currentPatchFile;
		s_currentPatchDir = currentPatchDir;
		return true;
	}

	/**
	 * Tries internal `files/_libs_patch`, then the external files directory, then a hand-built
	 * path such as `/data/data/<package>/files/_libs_patch`, caching whichever comes first.
	 */
	private static String getNativeLibsCacheDir(Context mainContext) {
		if (s_nativeLibsCacheDir != null) {
			return s_nativeLibsCacheDir;
		}
		try {
			// get {app}/files dir
			File f = mainContext.getFilesDir();
			if (f != null) {
				s_nativeLibsCacheDir = f.getPath() + File.separator + "_libs_patch";
				tryCreateDir(s_nativeLibsCacheDir);
				return s_nativeLibsCacheDir;
			}
		} catch(Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}
		
		try {
			//[GetExternalFilesDir]./Android/data/包名/files/_libs_patch
			File appExternalFile = mainContext.getExternalFilesDir("_libs_patch");
			if (appExternalFile != null) {
				s_nativeLibsCacheDir = appExternalFile.getPath();
				tryCreateDir(s_nativeLibsCacheDir);
				return s_nativeLibsCacheDir;
			}
		} catch(Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}

		String s = mainContext.getPackageName();
		s_nativeLibsCacheDir = String.format("%1$sdata%1$sdata%1$s%2$s%1$sfiles%1$s%3$s", File.separator, s, "_libs_patch");
		tryCreateDir(s_nativeLibsCacheDir);
		return s_nativeLibsCacheDir;
	}

	/**
	 * Prefers external app storage, then internal `files`, then a hand-built
	 * `/data/data/<package>/files` path; only that last fallback is created here.
	 */
	private static String getVisiableFilesDir(Context mainContext) {
		if (s_visiableFilesDir != null) {
			return s_visiableFilesDir;
		}
		try {
			//[GetExternalFilesDir]./Android/data/包名/files/
			File appExternalFile = mainContext.getExternalFilesDir(null);
			if (appExternalFile != null) {
				s_visiableFilesDir = appExternalFile.getPath();
				return s_visiableFilesDir;
			}
		} catch(Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}

		try {
			// get {app}/files dir
			File f = mainContext.getFilesDir();
			if (f != null) {
				s_visiableFilesDir = f.getPath();
				return s_visiableFilesDir;
			}
		} catch(Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}

		String s = mainContext.getPackageName();
		s_visiableFilesDir = String.format("%1$sdata%1$sdata%1$s%2$s%1$sfiles", File.separator, s);
		tryCreateDir(s_visiableFilesDir);
		return s_visiableFilesDir;
	}

	/**
	 * One info file per app, in the same directory as the patches.
	 */
	private static String getPatchInfoFile(Context mainContext) {
		return getVisiableFilesDir(mainContext) + File.separator + "_patch_info_.txt";
	}

	/**
	 * For ver "1.2.3" this gives `<dir>/__patch_1.2.3.bin` for the file and `<dir>/__patch_1.2.3`
	 * for the directory.
	 */
	private static String getPatchPath(Context mainContext, String ver, boolean isPatchDir) {
		String ret = getVisiableFilesDir(mainContext) + File.separator + "__patch_" + ver;
		if (!isPatchDir) {
			ret += ".bin";
		}
		return ret;
	}

	/**
	 * Returns `<external storage>/Android/obb/<package>` when storage is mounted, else null;
	 * whether the directory exists is checked by the caller.
	 */
	private static String GetExpansionFilePath(Context mainContext) {
		String expansionFilePath;
		String extStorageState = Environment.getExternalStorageState();
		if (!MEDIA_MOUNTED.equals(extStorageState)) {
			return null;
		}
		expansionFilePath = String.format("%1$s/Android/obb/%2$s", Environment.getExternalStorageDirectory().getPath(), mainContext.getPackageName());

		return expansionFilePath;
	}

	/**
	 * Orders the list as the installed apk first, then `.obb` files from the obb directory, then
	 * any other `.apk` files beside the installed apk, skipping the base one so it appears once.
	 */
	private static String[] getNeedPatchZips(Context mainContext) {
		final ArrayList<String> patchZips = new ArrayList<String>();
		Log.d(TAG, mainContext.getApplicationInfo().sourceDir);
		patchZips.add(mainContext.getApplicationInfo().sourceDir);

		String expansionFilePath = GetExpansionFilePath(mainContext);
		if (expansionFilePath != null) {
			File extDir = new File(expansionFilePath);
			Log.d(TAG, expansionFilePath);
			if (extDir.exists() && extDir.isDirectory()) {
				Log.d(TAG, expansionFilePath);
				for (File obbFile : extDir.listFiles(new FileFilter() {
					@Override
					public boolean accept(File pathname) {
						return pathname.isFile() && pathname.getName().endsWith(".obb");
					}
				})) {
					patchZips.add(obbFile.getPath());
					Log.d(TAG, obbFile.getPath());
				}
			}
		}
		{
			// Other apks in the base apk's parent directory, such as split packages, are added
			// after the obb files.
			File srcInfo = new File(mainContext.getApplicationInfo().sourceDir);
			if (srcInfo.exists()) {
				File packinfo = new File(srcInfo.getParent());
				if (packinfo.exists() && packinfo.isDirectory()) {
					File[] files = packinfo.listFiles(new FileFilter() {
						@Override
						public boolean accept(File pathname) {
							return pathname.isFile() && pathname.getName().endsWith(".apk");
						}
					});

					for (File f : files) {
						if (!f.getPath().equals(mainContext.getApplicationInfo().sourceDir)) {
							patchZips.add(f.getPath());
							Log.d(TAG, f.getPath());
						}
					}
				}
			}
		}
		String[] patchZipsArray = new String[patchZips.size()];
		patchZipsArray = patchZips.toArray(patchZipsArray);
		return patchZipsArray;
	}

	/**
	 * True only if the path ends up as a directory; `mkdirs` also creates missing parents.
	 */
	private static boolean tryCreateDir(String path) {
		File dirFile = new File(path);
		if (!dirFile.exists() && !dirFile.mkdirs()) {
			return false;
		}
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		return true;
	}

	/**
	 * Deletes the contents recursively but leaves `dir` itself; subdirectories are emptied before
	 * their own delete, since `File.delete` fails on a non-empty directory. Callers remove the top
	 * directory afterwards.
	 */
	private static void cleanDir(String dir) {
		File file = new File(dir);
		if (file.exists() && file.isDirectory()) {
			for (File f : file.listFiles()) {
				if (f.isDirectory()) {
					cleanDir(f.getPath());
				}
				f.delete();
			}
		}
	}

	/**
	 * Returns false without copying if the source is missing, not a regular file or unreadable,
	 * and also on any exception during the copy; parent directories of the destination are created
	 * first.
	 */
	private static boolean copyfile(File srcFile,File destFile,Boolean rewrite){
		if(!srcFile.exists()){ 
			return false;
		}else if(!srcFile.isFile()){
			return false;
		}else if(!srcFile.canRead()){ 
			return false;
		}

		if(!destFile.getParentFile().exists()){ 
			destFile.getParentFile().mkdirs();
		}
		if(destFile.exists() && rewrite){ 
			destFile.delete();
		}
		try{
			FileInputStream fis = new FileInputStream(srcFile);
			FileOutputStream fos = new FileOutputStream(destFile);
			byte[] temp=new byte[1024];
			int i=0; 
			// `read` returns -1 at end of stream, which ends the loop; data is copied in 1 KB
			// chunks.
			while((i=fis.read(temp))>0){ 
				fos.write(temp,0,i);
			} 
			fis.close(); 
			fos.close();
			return true;
		}catch(Exception e){
			Log.e(TAG, e.getMessage());
			return false;
		}
	}
    
	/**
	 * Recurses into subdirectories and stops at the first failed copy, returning false and leaving
	 * whatever was already copied in place.
	 */
	private static boolean copydir(File sourceDir, File targetDir){
		if(!sourceDir.exists()){
			return false;
		}
		if(!sourceDir.isDirectory()){
			return false;
		}
		if(!targetDir.exists()){
			targetDir.mkdirs();
		}
		for(File f : sourceDir.listFiles()){
			if(f.isDirectory()){ 
				if(copydir(f,new File(targetDir.getPath()+File.separator+f.getName()))==false){
					return false;
				}
			}
			else if(copyfile(f,new File(targetDir.getPath()+File.separator+f.getName()),true)==false){
				return false;
			}
		}
		return true;
	}
}
