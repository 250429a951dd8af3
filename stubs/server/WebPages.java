// Part of the local stand-in for the app's backend (the real server is not available): the H5 pages the app opens in
// its web page on its H5 hosts (live-h5.example, live-h5.streamhost.example, active.live-ranking.example):
// the pay page, live data (the anchor's page links to the anchor's multi-person rooms through the app's route),
// invitations, VIP, shop, sharing, the guard rules and the ranking pages (the coin-guard page is RoomActionApi's). Each
// is a plain HTML page:
// the operator's HTML when put (AppContent.putPage), otherwise a page with the page's title and what it is for.
package server;

final class WebPages {

    private static final String[][] PAGES = {
            {"/payindex", "Recharge", "Buy coins for gifts and tickets."},
            {"/liveData/anchor", "Anchor live data", "Time on air, viewers and income of the anchor. <a href=\"javascript:"
                    + "android.clientRoute('{&quot;activity&quot;:&quot;MyManageRoomActivity&quot;}')\">My rooms</a>"},
            {"/liveData/family", "Family live data", "Time on air and income of the family's anchors."},
            {"/familyData/sexyInfo", "Family charm rules", "How a family's charm is counted."},
            {"/InviteIndex", "Invite friends", "Invite friends and earn rewards."},
            {"/vip", "VIP", "VIP levels and their privileges."},
            {"/shop", "Shop", "Mounts and avatar frames."},
            {"/H5/Rule/GuardExplain.html", "Guard rules", "What guards get and how long a guard lasts."},
            {"/H5/Ranking/PkRank", "PK ranking", "The anchors with the most PK wins."},
            {"/H5/Ranking/ShuaKeRank", "Ranking", "The users who sent the most gifts."},
    };

    private final LocalServer server;

    WebPages(LocalServer server) {
        this.server = server;
        for (String[] page : PAGES) {
            server.route(page[0], call -> page(call, page[1], page[2]));
        }
    }

    private Object page(Call call, String title, String text) {
        String html = server.content().page(call.request.path);
        if (html == null) {
            html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + text + "</p></body></html>";
        }
        return HttpResponse.html(html);
    }
}
