#!/usr/bin/env python3
"""Stand-in backend of the app: it replaces the server at NetApiConsts.BASE_URL, which can't be
reached here. Usage: python3 stubs/server/server.py PORT  (listens on 127.0.0.1:PORT)

It answers the app's RequestServiceIntf calls by their `s` parameter with
{"ret": 200, "msg": "", "data": {...}}, or another ret and a msg that says what is wrong.
Content (banners, platforms, questions, courses, pages, share text, ads, sign-in rules and awards,
a new user's coins, the share bonus) comes from data.json beside it, where {base} stands for this
server's address. Users, tokens, coins, sign-in days and feedback it keeps in memory; the user of a
request is the one whose login_token it carries. media/ is made with ffmpeg at start-up and served
at /media/, the pages of data.json at /page/.
"""
import datetime
import json
import os
import re
import subprocess
import sys
import threading
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
MEDIA = os.path.join(HERE, 'media')
TYPES = {'.png': 'image/png', '.mp4': 'video/mp4'}

users = {}        # login_token -> user
logins = {}       # (third_channel, login_key) -> login_token
suggestions = []  # (login_token or None, text)
lock = threading.Lock()


def load_data(base):
    with open(os.path.join(HERE, 'data.json'), encoding='utf-8') as f:
        return json.loads(f.read().replace('{base}', base))


def make_media(data):
    os.makedirs(MEDIA, exist_ok=True)
    for name, args in data['media'].items():
        path = os.path.join(MEDIA, name)
        if not os.path.exists(path):
            subprocess.run(['ffmpeg', '-v', 'error', '-y', *args.split(), path], check=True)


def ok(data):
    return {'ret': 200, 'msg': '', 'data': data}


def fail(ret, msg):
    return {'ret': ret, 'msg': msg, 'data': {}}


def streak(user, today):
    """Days signed in a row up to today or yesterday; 0 once a day was missed."""
    last = user['last_sign']
    if last is not None and (today - last).days <= 1:
        return user['sign_days']
    return 0


class Api:
    def __init__(self, data, base):
        self.data = data
        self.base = base

    def init_app(self, q, user):
        return ok(self.data['init'])

    def slide_show(self, q, user):
        return ok({'list': self.data['slide_show']})

    def start_pick_video(self, q, user):
        return ok(self.data['pick_video'])

    def course(self, q, user):
        return ok(self.data['course'])

    def pick_video(self, q, user):
        link = re.search(r'https?://[^\s，。！？]+', q.get('need_pick_url', ''))
        if not link:
            return fail(400, '没有找到视频链接，请粘贴完整的分享链接')
        name = urlparse(link.group(0)).path.rstrip('/').split('/')[-1]
        for file in sorted(os.listdir(MEDIA)):
            if name and (file == name or os.path.splitext(file)[0] == name):
                return ok({'url': self.base + '/media/' + file})
        return fail(404, '无法解析这个链接：' + link.group(0))

    def third_part_login(self, q, user):
        key, channel = q.get('login_key', ''), q.get('third_channel', '')
        if not key.strip():
            return fail(400, '登录失败：缺少login_key')
        with lock:
            token = logins.get((channel, key))
            if token is None:
                token = uuid.uuid4().hex
                logins[(channel, key)] = token
                users[token] = {'coin': self.data['new_user_coin'], 'sign_days': 0, 'last_sign': None}
            user = users[token]
            user['nickname'] = q.get('nickname', '')
            user['avatar'] = q.get('avatar', '')
        return ok({'user_info': {'login_token': token, 'user_nickname': user['nickname'],
                                 'avatar': user['avatar'], 'coin': str(user['coin'])}})

    def user_info(self, q, user):
        return ok({'coin': str(user['coin'])})

    def start_sign(self, q, user):
        sign = self.data['sign']
        today = datetime.date.today()
        days = streak(user, today)
        return ok({'have_sign_day': days, 'need_sign_day': sign['cycle'] - days,
                   'award_list': sign['award_list'], 'tip_msg': sign['tip_msg'],
                   'rule_list': sign['rule_list'], 'had_sign': user['last_sign'] == today})

    def do_sign(self, q, user):
        sign = self.data['sign']
        today = datetime.date.today()
        with lock:
            if user['last_sign'] == today:
                return fail(400, '今天已经签到过了，明天再来吧')
            days = streak(user, today) % sign['cycle'] + 1
            user['sign_days'], user['last_sign'] = days, today
            for award in sign['award_list']:
                if award['day_number'] == days:
                    user['coin'] += award['time_number']
        return ok({'ad_info': sign['ad_info']})

    def share_callback(self, q, user):
        with lock:
            user['coin'] += self.data['share_bonus']
        return ok({'coin': str(user['coin'])})

    def submit_suggest(self, q, user):
        text = q.get('submit_content', '').strip()
        if not text:
            return ok({'code': 0, 'message': '反馈内容不能为空'})
        with lock:
            suggestions.append((q.get('login_token'), text))
        return ok({'code': 1, 'message': '感谢您的反馈，我们会尽快处理'})


# s -> (method, whether it needs a logged-in user)
ROUTES = {
    'Launch.InitApp': ('init_app', False),
    'Launch.SlideShow': ('slide_show', False),
    'Launch.StartPickVideo': ('start_pick_video', False),
    'Launch.Course': ('course', False),
    'DealFile.PickVideo': ('pick_video', False),
    'UserLogin.ThirdPartLogin': ('third_part_login', False),
    'User.UserInfo': ('user_info', True),
    'User.StartSign': ('start_sign', True),
    'User.DoSign': ('do_sign', True),
    'User.ShareCallback': ('share_callback', True),
    'User.SubmitSuggest': ('submit_suggest', False),
}


def make_handler(api):
    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            self.answer({})

        def do_POST(self):
            body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode('utf-8')
            self.answer(parse_qs(body))

        def answer(self, form):
            url = urlparse(self.path)
            if url.path.startswith('/media/'):
                return self.send_file(os.path.basename(url.path))
            if url.path.startswith('/page/'):
                page = api.data['pages'].get(os.path.basename(url.path))
                if page is None:
                    return self.send(404, 'text/plain', b'not found')
                return self.send(200, 'text/html; charset=utf-8', page.encode('utf-8'))
            q = {k: v[0] for k, v in parse_qs(url.query).items()}
            q.update({k: v[0] for k, v in form.items()})
            route = ROUTES.get(q.get('s'))
            if route is None:
                result = fail(404, '没有这个接口：%s' % q.get('s'))
            else:
                user = users.get(q.get('login_token'))
                if route[1] and user is None:
                    result = fail(401, '请先登录')
                else:
                    result = getattr(api, route[0])(q, user)
            self.send(200, 'application/json; charset=utf-8', json.dumps(result, ensure_ascii=False).encode('utf-8'))

        def send_file(self, name):
            path = os.path.join(MEDIA, name)
            if not os.path.isfile(path):
                return self.send(404, 'text/plain', b'not found')
            with open(path, 'rb') as f:
                self.send(200, TYPES.get(os.path.splitext(name)[1], 'application/octet-stream'), f.read())

        def send(self, code, content_type, body):
            self.send_response(code)
            self.send_header('Content-Type', content_type)
            self.send_header('Content-Length', str(len(body)))
            self.end_headers()
            self.wfile.write(body)

    return Handler


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    base = 'http://127.0.0.1:%d' % port
    data = load_data(base)
    make_media(data)
    server = ThreadingHTTPServer(('127.0.0.1', port), make_handler(Api(data, base)))
    print('stand-in backend on ' + base, flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
