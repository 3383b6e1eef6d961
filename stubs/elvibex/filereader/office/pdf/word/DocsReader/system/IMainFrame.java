// Stands in for the office engine (elvibex.filereader.office.pdf.word.DocsReader), which is not rebuilt;
// the stand-in hands the reading to Apache POI and shows the document's text.
package elvibex.filereader.office.pdf.word.DocsReader.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

/**
 * The screen that hosts the engine. The stand-in calls getActivity, getViewBackground,
 * getTXTDefaultEncode, getLocalString, openFileFinish, enableDisableFullScreen and fullScreen;
 * the other methods are the engine's interface as its host implements it.
 */
public interface IMainFrame {

    Activity getActivity();

    boolean doActionEvent(int actionID, Object obj);

    void openFileFinish();

    void updateToolsbarStatus();

    void setFindBackForwardState(boolean state);

    int getBottomBarHeight();

    int getTopBarHeight();

    String getAppName();

    File getTemporaryDirectory();

    boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float xValue, float yValue, byte eventMethodType);

    boolean isDrawPageNumber();

    boolean isTouchZoom();

    boolean isZoomAfterLayoutForWord();

    byte getWordDefaultView();

    String getLocalString(String resName);

    boolean isShowPasswordDlg();

    boolean isShowProgressBar();

    boolean isShowFindDlg();

    boolean isShowTXTEncodeDlg();

    String getTXTDefaultEncode();

    void completeLayout();

    boolean isChangePage();

    void setWriteLog(boolean saveLog);

    boolean isWriteLog();

    void setThumbnail(boolean isThumbnail);

    boolean isThumbnail();

    Object getViewBackground();

    void setIgnoreOriginalSize(boolean ignoreOriginalSize);

    boolean isIgnoreOriginalSize();

    byte getPageListViewMovingPosition();

    boolean isPopUpErrorDlg();

    boolean isShowZoomingMsg();

    void changePage();

    void changeZoom();

    void error(int errorCode);

    void fullScreen(boolean fullscreen);

    /** A tap on the document: the host shows or hides its bars. */
    void enableDisableFullScreen(boolean checkDisplayFullScreen);

    void showProgressBar(boolean visible);

    void updateViewImages(List<Integer> viewList);

    void dispose();
}
