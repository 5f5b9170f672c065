/*
 * Keeps a set of social platform agents and routes app calls to them by integer type. init
 * collects class names from configuration XML through loadConfigs and creates each one with
 * loadAgent. An agent joins the shared agents list only after its initSdk callback runs; init then
 * reads a default type from an asset. The other methods find an agent with getAgent and forward to
 * it, many of them posting their work through MainThread2.post2 and reporting back via
 * ReportCallback or SocialBridge. Two listener registries sit beside this: mini-program result
 * listeners that stay registered, and one-shot listeners waiting for the wx app id.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ads.headline.SocialBridge;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.assets.config.AppLog2;
import app.assets.config.AssetConfigLoader;
import app.assets.config.MainThread2;
import app.ads.bridge.SdkManager;
import app.cache.wrapper.CacheManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class AgentManager {
    /**
     * Singleton created on the first getInstance call; the task classes and this class's own
     * methods all reach it through getInstance.
     */
    private static AgentManager instance = null;
    /**
     * Registered agents, filled only by loadAgent's initSdk callbacks. getAgent and the activity
     * forwarders walk this list, so they cannot see an agent whose SDK has not yet reported ready.
     */
    private List<BasePlatform> agents = new ArrayList<BasePlatform>();
    /**
     * Listeners waiting for the wx app id. The list is created on first registration and drained
     * by flushWxConfigCallbacks; it is copy-on-write so that a listener can be removed inside the
     * flush loop.
     */
    private CopyOnWriteArrayList<StringCallback> wxConfigCallbacks;
    /**
     * Mini-program result listeners, created on first registration. Both dispatch methods notify
     * every entry, and nothing in this class removes them.
     */
    private List<ResultCallback> miniProgramCallbacks;
    /**
     * Set at the start of init, before any loading. A later call therefore returns at once, even
     * if loading or the asset read failed.
     */
    private boolean inited = false;
    /**
     * Agent type used by getDefaultAgent. It is 0 before init runs, then 1 unless the asset names
     * one of the types mapped to 2 through 4.
     */
    private int defaultType = 0;
    /**
     * Volatile because registerWxConfigCallback reads it outside any lock while setWxAppid writes
     * it.
     */
    private volatile String wxAppid;

    /**
     * Class names gathered by loadConfigs. The list is static and is cleared at the start of each
     * load that has a context.
     */
    private static final List<String> configs = new ArrayList<String>() {
    };

    public static AgentManager getInstance() {
        if (instance == null) {
            instance = new AgentManager();
        }
        return instance;
    }

    /**
     * Hands the current wxAppid to each queued listener and removes it, so a listener fires at
     * most once per registration. With no queue, or an empty one, it only logs.
     */
    private void flushWxConfigCallbacks() {
        synchronized (AgentManager.class) {
            if (this.wxConfigCallbacks == null || this.wxConfigCallbacks.size() == 0) {
                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{

                }, 41), StringDecodeKt.decodeString(new byte[]{}, 13));
                return;
            }

            // The copy-on-write iterator walks a snapshot, so removing the current listener inside
            // the loop is allowed. Every listener present when the loop starts gets called.
            for (StringCallback callback : this.wxConfigCallbacks) {
                callback.onValue(wxAppid);
                this.wxConfigCallbacks.remove(callback);
            }
        }
    }

    /**
     * Creates one agent from a fully qualified class name and starts its SDK. A null name, a class
     * that is not a BasePlatform, or any exception while loading or instantiating leaves agents
     * unchanged.
     */
    private void loadAgent(final String className) {
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{

        }, 225), CommonUtils.appendDecodedStringResult(new byte[]{

        }, 216, new StringBuilder(), className));
        if (className == null) {
            return;
        }
        final Class<BasePlatform> baseClass = BasePlatform.class;
        final ClassLoader loadClass = this.getClass().getClassLoader();

        try {
            // Resolves the name through this class's own loader. A missing class throws here, and
            // the catch below swallows it.
            final Class<?> agentClass = loadClass.loadClass(className);
            if (baseClass.isAssignableFrom(agentClass)) {
                // newInstance needs an accessible no-argument constructor; without one, the
                // exception ends in the empty catch.
                final BasePlatform platform = (BasePlatform) agentClass.newInstance();
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{

                }, 20), NativeStringDecoder.decodeString(new byte[]{}, 2));
                // the agent is registered only once its SDK reports that it is ready
                platform.initSdk(SdkManager.sharedInstance().getContext(), new Runnable() {
                    public void run() {
                        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{

                        }, 58), NativeStringDecoder.decodeString(new byte[]{

                        }, 171) + className);
                        agents.add(platform);
                    }
                });
            }
        } catch (Exception e) {
        }

    }

    /**
     * Fills configs with one agent class name per XML document. The documents come from
     * AssetConfigLoader.listConfigs for a file name stored in the cache.
     */
    private void loadConfigs(Context context) {
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{

        }, 68), NativeStringDecoder.decodeString(new byte[]{

        }, 168));
        if (context == null) {
            return;
        }

        // Cleared only after the null-context check. A null context leaves earlier names in place,
        // while an empty config list leaves configs empty.
        configs.clear();

        try {
            try {
                String fileName = CacheManager.getSharedInstance().getValue(NativeStringDecoder.decodeString(new byte[]{

                }, 63));
                List<String> configList;
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 53), StringDecodeKt.decodeString(new byte[]{}, 229) + fileName);
                configList = AssetConfigLoader.listConfigs(context, fileName);
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 69), NativeStringDecoder.decodeString(new byte[]{

                }, 227) + configList);
                // A null or empty list returns here, which also skips the closing log.
                if (configList == null || configList.size() == 0) {
                    AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 166), NativeStringDecoder.decodeString(new byte[]{

                    }, 0));
                    return;
                }

                for (String config : configList) {
                    DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                    // Each entry is a whole XML document held as a string; getBytes turns it back
                    // into bytes for the parser using the platform default charset.
                    ByteArrayInputStream input = new ByteArrayInputStream(config.getBytes());
                    org.w3c.dom.Document document = builder.parse(input);
                    Element rootElement = document.getDocumentElement();
                    if (rootElement == null) {
                        continue;
                    }

                    AppLog2.debug(StringDecodeKt.decodeString(new byte[]{

                    }, 41), StringDecodeKt.decodeString(new byte[]{

                    }, 139));
                    // Only the first element with this tag is read. Its full text content,
                    // including any whitespace, becomes the class name; a document without that
                    // element is skipped.
                    Element nameElement = (Element) rootElement.getElementsByTagName(NativeStringDecoder.decodeString(new byte[]{

                    }, 0)).item(0);
                    if (nameElement == null) {
                        continue;
                    }

                    // Names are appended in document order and duplicates are kept, so init loads
                    // a repeated name twice.
                    configs.add(nameElement.getTextContent());
                    AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 133), NativeStringDecoder.decodeString(new byte[]{}, 123) + nameElement.getTextContent());
                }
            } catch (IOException e) {
                // A checked read or parse failure is printed and ends the whole loop. Later
                // documents are skipped, while names already added stay in configs.
                e.printStackTrace();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            // any other failure is logged and passed on to the caller
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{

            }, 232), NativeStringDecoder.decodeString(new byte[]{

            }, 134));
            // Only unchecked exceptions and errors reach this point, since the checked ones are
            // caught inside.
            throw e;
        }

        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{

        }, 45), NativeStringDecoder.decodeString(new byte[]{

        }, 176));
    }

    /**
     * Forwards the activity result to every registered agent in registration order; agents not yet
     * added by their initSdk callback miss it.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, final Intent data) {
        for (BasePlatform platform : agents) {
            platform.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnConfigurationChanged(Activity activity, Configuration newConfig) {
        for (BasePlatform platform : agents) {
            platform.onActivityConfigChanged(activity, newConfig);
        }
    }

    /**
     * Calls init first, so the first activity creation triggers config and agent loading; later
     * calls to init return at once. Only agents whose initSdk callback has already run are in the
     * loop.
     */
    public void activityOnCreate(Activity activity) {
        init();
        for (BasePlatform platform : agents) {
            platform.onActivityDestroyed(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (BasePlatform platform : agents) {
            platform.onActivityRestarted(activity);
        }
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
        for (BasePlatform platform : agents) {
            platform.onIntentReceived(activity, intent);
        }
    }

    public void activityOnPause(Activity activity) {
        for (BasePlatform platform : agents) {
            platform.onActivityNewIntent(activity);
        }
    }

    public void activityOnRestart(Activity activity) {
        for (BasePlatform platform : agents) {
            platform.onActivityStopped(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (BasePlatform platform : agents) {
            platform.onActivityStarted(activity);
        }
    }

    public void activityOnSaveInstanceState(Activity activity, Bundle outState) {
        for (BasePlatform platform : agents) {
            platform.onActivityCreated(activity, outState);
        }
    }

    public void activityOnStop(Activity activity) {
        for (BasePlatform platform : agents) {
            platform.onActivityBackPressed(activity);
        }
    }

    public void activityonStart(Activity activity) {
        for (BasePlatform platform : agents) {
            platform.onActivityPaused(activity);
        }
    }

    /**
     * Asks the agent of agentType to request the given permissions with a title and message. The
     * result reaches SocialBridge.onPermissionResult as a string map; an unknown type produces no
     * callback.
     */
    public void askPeopleForSomething(int requestCode, String[] permissions, String title, String message, int agentType) {
        BasePlatform platform = getInstance().getAgent(agentType);
        if (platform != null) {
            platform.requestPermissions(requestCode, permissions, title, message, new ReportCallback() {
                public void onReport(ReportData report) {
                    HashMap<String, String> params = new HashMap<>();
                    report.fillMap(params);
                    SocialBridge.onPermissionResult(params);
                }
            });
        }
    }

    /**
     * Sends a launch result to every mini-program listener in registration order. Listeners stay
     * registered, so each registration is notified on every dispatch; with none registered, the
     * method returns.
     */
    public void dispatchLaunchAppResult(String out, int errCode, String appId, String appSecret) {
        if (this.miniProgramCallbacks == null || this.miniProgramCallbacks.isEmpty()) {
            return;
        }

        for (ResultCallback callback : this.miniProgramCallbacks) {
            if (callback == null) {
                continue;
            }
            callback.onResult(out, errCode, appId, appSecret);
        }
    }

    /**
     * Error counterpart of dispatchLaunchAppResult: it calls onError on the same listeners with
     * the error code, message and transaction.
     */
    public void dispatchLaunchMiniProgramResult(int errCode, String errStr, String transaction) {
        if (this.miniProgramCallbacks == null || this.miniProgramCallbacks.isEmpty()) {
            return;
        }

        for (ResultCallback callback : this.miniProgramCallbacks) {
            if (callback == null) {
                continue;
            }
            callback.onError(errCode, errStr, transaction);
        }
    }

    /**
     * Linear scan in registration order. If two agents report the same type, the one added first
     * wins; null means no agent of that type is in the list.
     */
    public BasePlatform getAgent(int agentType) {
        for (BasePlatform platform : agents) {
            if (platform.getType() == agentType) {
                return platform;
            }
        }
        return null;
    }

    /**
     * Returns null when no agent matches defaultType, which is still 0 until init has run.
     */
    public BasePlatform getDefaultAgent() {
        return getAgent(defaultType);
    }

    /**
     * Copies the agent's report data into a fresh map via fillMap. Returns null when no agent has
     * the type or getReportData returns null.
     */
    public HashMap<String, String> getLoginResult(int agentType) {
        BasePlatform platform = getInstance().getAgent(agentType);
        if (platform != null) {
            ReportData data = platform.getReportData();
            if (data != null) {
                HashMap<String, String> map = new HashMap<>();
                data.fillMap(map);
                return map;
            }
        }
        return null;
    }

    /**
     * Same path as getLoginResult, but the map is built from getSessionData.
     */
    public HashMap<String, String> getUserInfo(int agentType) {
        BasePlatform platform = getInstance().getAgent(agentType);
        if (platform != null) {
            ReportData data = platform.getSessionData();
            if (data != null) {
                HashMap<String, String> map = new HashMap<>();
                data.fillMap(map);
                return map;
            }
        }
        return null;
    }

    /**
     * Loads agents once for this instance and then reads the default type. Synchronizing on this,
     * together with the inited flag, stops two callers from both loading.
     */
    public void init() {
        synchronized (this) {
            if (inited) {
                return;
            } else {
                inited = true;
            }

            loadConfigs(SdkManager.sharedInstance().getContext());
            // loadAgent is called for each name in order, but an agent joins agents only when its
            // initSdk callback runs.
            for (String className : configs) {
                loadAgent(className);
            }

            // the default agent type may be overridden by an asset file
            defaultType = 1;
            try {
                // Reads an XML asset. A missing file or a parse error is swallowed below and
                // leaves defaultType at 1.
                InputStream is = SdkManager.sharedInstance().getContext().getAssets().open(NativeStringDecoder.decodeString(new byte[]{

                }, 120));
                DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Document document = builder.parse(is);
                Element rootElement = document.getDocumentElement();
                // An absent root or type element returns early and keeps defaultType at 1.
                if (rootElement == null) {
                    return;
                }

                Element typeElement = (Element) rootElement.getElementsByTagName(NativeStringDecoder.decodeString(new byte[]{

                }, 149)).item(0);
                if (typeElement == null) {
                    return;
                }

                // The text is compared case-insensitively against four names, mapped in turn to 1,
                // 2, 3 and 4. Text matching none of them, including text padded with whitespace,
                // keeps 1.
                String type = typeElement.getTextContent();
                if (type.equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{

                }, 230))) {
                    defaultType = 1;
                } else if (type.equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{

                }, 125))) {
                    defaultType = 2;
                } else if (type.equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{

                }, 90))) {
                    defaultType = 3;
                } else if (type.equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{

                }, 231))) {
                    defaultType = 4;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Posted work that needs params to hold the checked entry, then passes params to the matching
     * agent's queryOrder.
     */
    public void invite(final HashMap<String, String> params) {
        MainThread2.post2(new Runnable() {
            @Override
            public
            void run() {
                if (params == null || params.get(NativeStringDecoder.decodeString(new byte[]{

                }, 180)) == null) {
                    return;
                }

                // Integer.parseInt throws NumberFormatException for a missing or non-numeric type
                // entry, so the posted task ends with that exception.
                BasePlatform platform = AgentManager.getInstance().getAgent(Integer.parseInt(params.get(StringDecodeKt.decodeString(new byte[]{

                }, 199))));
                if (platform != null) {
                    platform.queryOrder(params, new ReportCallback() {
                        @Override
                        public void onReport(ReportData reportData) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the caller's thread. It returns false for a null config or a missing checked entry,
     * otherwise the agent's isFeatureSupported result, or false when no agent has the parsed type.
     * A bad type string makes parseInt throw to the caller.
     */
    public Boolean inviteEnable(HashMap<String, String> config) {
        if (config == null || config.get(NativeStringDecoder.decodeString(new byte[]{

        }, 11)) == null) {
            return false;
        }

        BasePlatform platform = AgentManager.getInstance().getAgent(Integer.parseInt(config.get(NativeStringDecoder.decodeString(new byte[]{

        }, 123))));
        return platform != null ? platform.isFeatureSupported() : Boolean.FALSE;
    }

    /**
     * isInited, isLogined and isSupportSocialAgent all return false for a type with no registered
     * agent. A false result can therefore mean either that no agent is registered or that the
     * agent itself answered false.
     */
    public boolean isInited(int agentType) {
        BasePlatform platform = getInstance().getAgent(agentType);
        return platform != null ? platform.isInitialized() : false;
    }

    public boolean isLogined(int agentType) {
        BasePlatform platform = getInstance().getAgent(agentType);
        return platform != null ? platform.isLoggedIn() : false;
    }

    public boolean isSupportSocialAgent(int agentType) {
        BasePlatform platform = AgentManager.getInstance().getAgent(agentType);
        return platform != null ? platform.isAvailable() : false;
    }

    /**
     * Runs on the caller's thread. For a non-empty path containing one marker, every occurrence of
     * a second string is removed with replace; appId and path then go to reportEvent. A null or
     * empty path passes through unchanged.
     */
    public void launchMiniProgram(int agentType, String appId, String path) {
        BasePlatform platform = getInstance().getAgent(agentType);
        if (platform != null) {
            if (!TextUtils.isEmpty(path) && path.contains(StringDecodeKt.decodeString(new byte[]{

            }, 239))) {
                path = path.replace(NativeStringDecoder.decodeString(new byte[]{

                }, 40), "");
            }
            platform.reportEvent(appId, path);
        }
    }

    public void launchPage(int agentType, String dappId, String dappPath) {
        // Only agentType 3 does anything; every other type returns without action.
        if (agentType == 3) {
            // opens the page in the installed app, otherwise falls back to the second address
            try {
                PackageManager packageManager = SdkManager.sharedInstance().getContext().getPackageManager();
                // getPackageInfo throws when the package is not installed, which sends control to
                // the fallback branch. A failing startActivity in this branch also falls back.
                packageManager.getPackageInfo(StringDecodeKt.decodeString(new byte[]{

                }, 178), 0);
                Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[]{

                }, 188), Uri.parse(StringDecodeKt.decodeString(new byte[]{

                }, 241) + dappId));
                SdkManager.sharedInstance().getContext().startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(StringDecodeKt.decodeString(new byte[]{

                }, 82), Uri.parse(StringDecodeKt.decodeString(new byte[]{

                }, 172) + dappPath));
                SdkManager.sharedInstance().getContext().startActivity(intent);
            }
        }
    }

    /**
     * Posts a LoginTask whose LoginCallback sends the refresh result to
     * SocialBridge.onLoginResult.
     */
    public void login(int agentType) {
        MainThread2.post2(new LoginTask(this, agentType));
    }

    /**
     * AgentLoginTask passes scope to the agent's requestPermission, and the result goes to
     * SocialBridge.onLoginResult.
     */
    public void login(int agentType, int scope) {
        MainThread2.post2(new AgentLoginTask(this, agentType, scope));
    }

    /**
     * Here the caller's callback receives the refresh result, or onReport(null) when no agent has
     * the type, so it must accept a null report.
     */
    public void login(final int agentType, final ReportCallback callback) {
        MainThread2.post2(new Runnable() {
            @Override
            public void run() {
                BasePlatform platform = getInstance().getAgent(agentType);
                if (platform != null) {
                    platform.requestRefresh(callback);
                } else {
                    callback.onReport(null);
                }
            }
        });
    }

    /**
     * Calls the agent's release on the posted task; unknown types are ignored.
     */
    public void logout(final int agentType) {
        MainThread2.post2(new Runnable() {
            public void run() {
                BasePlatform platform = getInstance().getAgent(agentType);
                if (platform != null) {
                    platform.release();
                }
            }
        });
    }

    /**
     * Calls the agent's logout on the posted task; unknown types are ignored.
     */
    public void openApplication(final int agentType) {
        MainThread2.post2(new Runnable() {
            public void run() {
                BasePlatform platform = getInstance().getAgent(agentType);
                if (platform != null) {
                    platform.logout();
                }
            }
        });
    }

    /**
     * Always targets agent type 1 and passes corpId and url to requestAuth; without that agent,
     * the callback gets a null report.
     */
    public void openWxCustomer(final String corpId, final String url, final ReportCallback callback) {
        MainThread2.post2(new Runnable() {
            public void run() {
                BasePlatform platform = getInstance().getAgent(1);
                if (platform != null) {
                    platform.requestAuth(corpId, url, callback);
                } else {
                    callback.onReport(null);
                }
            }
        });
    }

    /**
     * A null callback is ignored, though the list is still created. Registering the same callback
     * twice makes it fire twice per dispatch.
     */
    public void registerMiniProgramCallbacks(ResultCallback callback) {
        if (this.miniProgramCallbacks == null) {
            this.miniProgramCallbacks = new ArrayList<ResultCallback>();
        }

        if (callback != null) {
            this.miniProgramCallbacks.add(callback);
        }
    }

    /**
     * If an app id is already set, the callback runs at once on the caller's thread and is not
     * stored. Otherwise it waits in wxConfigCallbacks until setWxAppid flushes it.
     */
    public void registerWxConfigCallback(StringCallback callback) {
        if (this.wxConfigCallbacks == null) {
            this.wxConfigCallbacks = new CopyOnWriteArrayList<StringCallback>();
        }
        if (callback == null) {
            return;
        }
        // TextUtils.isEmpty treats null and an empty string alike, so a callback registered before
        // setWxAppid is queued.
        if (!TextUtils.isEmpty(this.wxAppid)) {
            callback.onValue(this.wxAppid);
            return;
        }
        this.wxConfigCallbacks.add(callback);
    }

    /**
     * Passes config to the agent's applyConfig; does nothing for unknown types.
     */
    public void setUserInfo(int agentType, HashMap<String, String> config) {
        BasePlatform platform = getInstance().getAgent(agentType);
        if (platform != null) {
            platform.applyConfig(config);
        }
    }

    /**
     * Stores the id before flushing, so queued listeners receive it. Once the id is non-empty,
     * later registrations take the immediate path.
     */
    public void setWxAppid(String appid) {
        this.wxAppid = appid;
        flushWxConfigCallbacks();
    }

    /**
     * Hands params to the agent's requestPay after the same entry check and type parsing as
     * invite. It logs the report's message only when a non-null report arrives.
     */
    public void share(final HashMap<String, String> params) {
        MainThread2.post2(new Runnable() {
            @Override
            public void run() {
                if (params == null || params.get(NativeStringDecoder.decodeString(new byte[]{

                }, 172)) == null) {
                    return;
                }

                BasePlatform platform = AgentManager.getInstance().getAgent(Integer.parseInt(params.get(StringDecodeKt.decodeString(new byte[]{

                }, 200))));
                if (platform != null) {
                    platform.requestPay(params, new ReportCallback() {
                        @Override
                        public void onReport(ReportData reportData) {
                            if (reportData != null) {
                                Log.i(StringDecodeKt.decodeString(new byte[]{

                                }, 7), NativeStringDecoder.decodeString(new byte[]{

                                }, 159) + reportData.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same as share(params), but the caller's callback gets the report. The callback is not called
     * when params fail the check or no agent matches.
     */
    public void share(final HashMap<String, String> params, final ReportCallback callback) {
        MainThread2.post2(new Runnable() {
            @Override
            public void run() {
                if (params == null || params.get(StringDecodeKt.decodeString(new byte[]{

                }, 59)) == null) {
                    return;
                }

                BasePlatform platform = AgentManager.getInstance().getAgent(Integer.parseInt(params.get(StringDecodeKt.decodeString(new byte[]{

                }, 201))));
                if (platform != null) {
                    platform.requestPay(params, callback);
                }
            }
        });
    }

    /**
     * Routes params to the agent's requestShare and logs the message of a non-null report.
     */
    public void shareWithDialog(final HashMap<String, String> params) {
        MainThread2.post2(new Runnable() {
            @Override
            public void run() {
                if (params == null || params.get(NativeStringDecoder.decodeString(new byte[]{

                }, 96)) == null) {
                    return;
                }

                BasePlatform platform = AgentManager.getInstance().getAgent(Integer.parseInt(params.get(NativeStringDecoder.decodeString(new byte[]{

                }, 196))));
                if (platform != null) {
                    platform.requestShare(params, new ReportCallback() {
                        @Override
                        public void onReport(ReportData reportData) {
                            if (reportData != null) {
                                Log.i(NativeStringDecoder.decodeString(new byte[]{

                                }, 56), StringDecodeKt.decodeString(new byte[]{

                                }, 206) + reportData.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Like shareWithDialog(params), but with the caller's callback. Params failing the check, or
     * an unknown type, leave the callback uncalled.
     */
    public void shareWithDialog(final HashMap<String, String> params, final ReportCallback callback) {
        MainThread2.post2(new Runnable() {
            @Override
            public void run() {
                if (params == null || params.get(NativeStringDecoder.decodeString(new byte[]{

                }, 203)) == null) {
                    return;
                }

                BasePlatform platform = AgentManager.getInstance().getAgent(Integer.parseInt(params.get(StringDecodeKt.decodeString(new byte[]{

                }, 133))));
                if (platform != null) {
                    platform.requestShare(params, callback);
                }
            }
        });
    }

    /**
     * Posts a UserInfoUpdateTask. Index 0 binds and any other index goes to the agent's pay; both
     * report to SocialBridge.onUserInfoResult.
     */
    public void updateUserInfo(int agentType, int index) {
        MainThread2.post2(new UserInfoUpdateTask(this, agentType, index));
    }

    /**
     * Posts a bind request that reports to the caller's callback; a missing agent yields
     * onReport(null).
     */
    public void updateUserInfo(final int agentType, final ReportCallback callback) {
        MainThread2.post2(new Runnable() {
            @Override
            public void run() {
                BasePlatform platform = getInstance().getAgent(agentType);
                if (platform != null) {
                    platform.requestBind(callback);
                } else {
                    callback.onReport(null);
                }
            }
        });
    }
}
