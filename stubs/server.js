// Stand-in for the app's server, on this machine: POST /folder/add with {token, title} keeps the
// folder under its token and answers status 1 with it; a blank or missing title gets status 0.
const folders = {};
require('http').createServer((req, res) => {
  let body = '';
  req.on('data', chunk => body += chunk);
  req.on('end', () => {
    let json = {}, reply = { status: 0, msg: 'not found' };
    try { json = JSON.parse(body) || {}; } catch (e) {}
    const title = String(json.title || '').trim(), list = folders[json.token] = folders[json.token] || [];
    if (req.url === '/folder/add') reply = title ? { status: 1, data: { id: list.push(title), title } } : { status: 0, msg: 'title is required' };
    res.end(JSON.stringify(reply));
  });
}).listen(process.env.PORT || 8080, 'localhost');
