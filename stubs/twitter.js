// Twitter REST API stand-in: node stubs/twitter.js TOKEN prints its base URL, then each posted status.
const http = require('http'), token = process.argv[2];
const server = http.createServer((req, res) => {
  let form = '';
  req.on('data', d => form += d).on('end', () => {
    if (!(req.headers.authorization || '').includes(`oauth_token="${token}"`)) return res.writeHead(401).end();
    if (req.url.endsWith('statuses/update.json')) console.log(new URLSearchParams(form).get('status'));
    res.end(JSON.stringify({screen_name: 's', language: 'en', allow_dms_from: 'all', sleep_time: {start_time: null, end_time: null}}));
  });
});
server.listen(0, 'localhost', () => console.log(`http://localhost:${server.address().port}/`));
